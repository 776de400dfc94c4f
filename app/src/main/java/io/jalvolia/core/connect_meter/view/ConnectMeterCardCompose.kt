/*
 * Renders a card that shows a location's meter-connection status and lets the user act on it when
 * the status calls for it. ConnectMeterView picks the title and description for a
 * LocationConnectionStatus through getHeaderTranslation and getDescriptionTranslation. Each of
 * these maps every status to a ConnectMeter translation field or to an empty string. Both the card
 * surface and the call-to-action text report taps through the same listener method. The preview
 * renders an OK card whose listener only logs.
 */
package io.jalvolia.core.connect_meter.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import io.jalvolia.core.R
import io.jalvolia.core.connect_meter.domain.model.LocationConnectionStatus
import io.jalvolia.core.ui_components.compose.ComposeClickableText
import io.jalvolia.core.ui_components.compose.ComposeTextView
import io.jalvolia.core.ui_components.compose.cardHeadingTextStyle
import io.jalvolia.core.ui_components.compose.regularTextStyle
import io.jalvolia.eliqmodels.translation.ConnectMeter

import timber.log.Timber

/**
 * Every `when` here is used as an expression over the enum, so it must be exhaustive, and adding a
 * LocationConnectionStatus constant fails compilation until each mapping handles it.
 */
@Composable
fun ConnectMeterView(
    status: LocationConnectionStatus,
    translation: ConnectMeter,
    connectMeterCardListener: ConnectMeterCardListener
) {
    // Only statuses that need user action get a call to action; the card is clickable only then
    val callToAction = when (status) {
        LocationConnectionStatus.NOT_CONNECTED -> translation.connect_button
        LocationConnectionStatus.ACTION_REQUIRED -> translation.link_action_required
        LocationConnectionStatus.ERROR,
        LocationConnectionStatus.LOADING,
        LocationConnectionStatus.AWAITING_CONFIRMATION,
        LocationConnectionStatus.AWAITING_FIRST_DATA_SYNC,
        LocationConnectionStatus.OK,
        LocationConnectionStatus.THIRD_PARTY_OK -> null
    }
    // For NOT_CONNECTED, callToAction is connect_button, so the surface becomes clickable and gets
    // connect_button as its accessibility click label. For OK it is null, so the surface ignores
    // taps and has no label.
    val isClickEnabled = callToAction != null
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = isClickEnabled,
                onClickLabel = callToAction,
                onClick = { connectMeterCardListener.onConnectMeterCardClicked() }
            ),
        color = Color.Transparent
    ) {
        // The standard margin pads all four sides of the card content.
        Column(
            modifier = Modifier.padding(
                dimensionResource(id = R.dimen.margin_standard)
            )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the text column whatever width the image leaves, so long titles
                // wrap inside it instead of pushing the image out.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = dimensionResource(id = R.dimen.margin_extra_short))
                ) {
                    // The heading style is given maxLines = 2, which limits how tall a long title
                    // can grow.
                    ComposeTextView(
                        text = getHeaderTranslation(status, translation),
                        textStyle = cardHeadingTextStyle(maxLines = 2),
                        textAlign = TextAlign.Start
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_standard)))

                    // The description uses darkPrimaryText at 50% alpha so it reads as secondary
                    // to the heading.
                    ComposeTextView(
                        text = getDescriptionTranslation(status, translation),
                        textStyle = regularTextStyle(textColor = colorResource(id = R.color.darkPrimaryText).copy(alpha = 0.5f)),
                        textAlign = TextAlign.Start
                    )
                }
                // The image is decorative, so its content description is null and screen readers
                // skip it.
                Image(
                    painter = painterResource(id = R.drawable.connect_meter),
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_standard)))

            // This text triggers the same listener call as the surface and appears only for the
            // statuses that have a call to action.
            if (callToAction != null) {
                ComposeClickableText(text = callToAction) { connectMeterCardListener.onConnectMeterCardClicked() }
            }
        }
    }
}

/**
 * LOADING, ERROR and THIRD_PARTY_OK map to an empty string. The description text view and the
 * spacer above it are still laid out, so the card keeps its layout for those statuses.
 */
fun getDescriptionTranslation(
    status: LocationConnectionStatus,
    translation: ConnectMeter
) = when (status) {
    LocationConnectionStatus.NOT_CONNECTED -> translation.description_not_connected
    LocationConnectionStatus.ACTION_REQUIRED -> translation.description_action_required
    LocationConnectionStatus.LOADING, LocationConnectionStatus.ERROR -> ""
    LocationConnectionStatus.OK -> translation.description_ok
    LocationConnectionStatus.AWAITING_CONFIRMATION -> translation.description_awaiting_confirmation
    LocationConnectionStatus.AWAITING_FIRST_DATA_SYNC -> translation.description_first_data_sync
    LocationConnectionStatus.THIRD_PARTY_OK -> ""
}

/**
 * Statuses with no header text return an empty string rather than null, so the heading text view
 * always receives a String.
 */
fun getHeaderTranslation(
    status: LocationConnectionStatus,
    translation: ConnectMeter
) = when (status) {
    LocationConnectionStatus.NOT_CONNECTED -> translation.title_not_connected
    LocationConnectionStatus.ACTION_REQUIRED -> translation.title_action_required
    LocationConnectionStatus.LOADING, LocationConnectionStatus.ERROR -> ""
    LocationConnectionStatus.OK -> translation.title_ok
    LocationConnectionStatus.AWAITING_CONFIRMATION -> translation.title_awaiting_confirmation
    LocationConnectionStatus.AWAITING_FIRST_DATA_SYNC -> translation.title_awaiting_confirmation
    LocationConnectionStatus.THIRD_PARTY_OK -> ""
}

@Preview
@Composable
fun ConnectMeterPreview() {
    // The thirteen strings are passed by position, so they fill ConnectMeter's constructor
    // parameters in declaration order. With OK, the preview shows title_ok, description_ok and no
    // call to action.
    ConnectMeterView(
        LocationConnectionStatus.OK,
        ConnectMeter(
            "Smart meter connected!",
            "Do you have a digital meter?",
            "Connect digital meter",
            "Awaiting confirmation",
            "First data sync",
            "You have connected your smart meter please wait for your data to load.",
            "All is good.",
            "Not connected",
            "Action required",
            "Awainting confirmation",
            "First data sync",
            "You have connected your smart meter please wait for your data to load.",
            "Connect digital meter"
        ), object : ConnectMeterCardListener {
            override fun onConnectMeterCardClicked() {
                // The preview only logs the click at debug level and takes no other action.
                Timber.d("onConnectMeterCardClicked")
            }
        }
    )
}
