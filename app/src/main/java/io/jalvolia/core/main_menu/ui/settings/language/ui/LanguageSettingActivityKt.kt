/*
 * Declares a Compose preview that renders the app theme with no content inside it.
 */
@file:JvmName("LanguageSettingActivityKt")

package io.jalvolia.core.main_menu.ui.settings.language.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.jalvolia.core.ui_components.compose.theme.EliqComposeTheme

@Preview
@Composable
fun DefaultPreview() {
    EliqComposeTheme {
    }
}
