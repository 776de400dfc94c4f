package io.jalvolia.core.ui_components.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import io.jalvolia.core.R

/**
 * The top bar of a screen reached from another one: a back arrow, the [title] and a text button
 * (e.g. "Save"), which does nothing while not [buttonEnabled].
 */
@Composable
fun TopBarNestedScreen(
    title: String,
    buttonText: String,
    buttonEnabled: Boolean = true,
    onBackPressed: () -> Unit,
    onButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.margin_short)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackPressed) {
            Icon(painter = painterResource(id = R.drawable.arrow_back), contentDescription = null)
        }
        ComposeTextView(text = title, textStyle = topBarTextStyle(), modifier = Modifier.weight(1f))
        EliqTextButton(text = buttonText, onClick = { if (buttonEnabled) onButtonClick() })
    }
}
