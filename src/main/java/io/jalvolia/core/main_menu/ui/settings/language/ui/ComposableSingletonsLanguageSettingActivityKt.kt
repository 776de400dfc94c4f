/*
 * Builds the language settings screen from composable lambdas held in an object, so each lambda is
 * created only once. surfaceLambda is the entry point and wraps scaffoldLambda. scaffoldLambda in
 * turn uses topBarLambda and contentLambda, and reads them only when it composes.
 */
package io.jalvolia.core.main_menu.ui.settings.language.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.jalvolia.core.ui_components.compose.TopBarNestedScreen

// Composable parts of the language settings screen: surface > scaffold (top bar + language list).
object ComposableSingletonsLanguageSettingActivityKt {

    /**
     * Both callbacks are empty, so top bar actions do nothing here.
     */
    internal val topBarLambda: @Composable () -> Unit = {
        TopBarNestedScreen("Language", "Save", false, {}, {})
    }

    /**
     * Applies the Scaffold's inner padding so the list sits below the top bar.
     */
    internal val contentLambda: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            LanguageSettingScreen()
        }
    }

    internal val scaffoldLambda: @Composable () -> Unit = {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = topBarLambda,
            content = contentLambda,
        )
    }

    internal val surfaceLambda: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = scaffoldLambda,
        )
    }
}
