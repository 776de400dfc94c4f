/*
 * Shows a single-line outlined text field that sorts what the user types into email, phone or
 * invalid, and passes each change of that result to the caller's callback. The typed text is kept
 * in saveable state. A derived state maps the text to a Credentials value, and a second derived
 * state turns that value into a valid flag. That flag drives the error border, the error icon and
 * the message below the field.
 */
package io.jalvolia.core.ui_components.compose

import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import io.jalvolia.core.R
import io.jalvolia.core.login.domain.Credentials
import io.jalvolia.core.utilities.Utilities

@Composable
fun CredentialTextField(
    label: String,
    showError: Boolean = false,
    errorLabel: String = "",
    allowPhone: Boolean,
    validatedListener: (Credentials) -> Unit
) {
    // rememberSaveable keeps the typed text across configuration changes. Each edit recomposes the
    // field and re-runs the derived checks below.
    var currentText by rememberSaveable { mutableStateOf("") }

    val validCredentials = remember {
        derivedStateOf {
            // Email is tested first, so text that passes both checks becomes Email. Phone is only
            // tried when allowPhone is true.
            when {
                Utilities.isEmailValid(currentText) -> Credentials.Email(currentText)
                allowPhone && isValidPhone(currentText) -> Credentials.Phone(currentText)
                else -> Credentials.Invalid
            }
        }
    }

    val isValidState = remember {
        derivedStateOf {
            validCredentials.value != Credentials.Invalid
        }
    }

    // Keyed on the derived value, so the callback runs once on first composition (with Invalid for
    // empty text) and then only when the result changes, not on every keystroke.
    LaunchedEffect(validCredentials.value) {
        validatedListener(validCredentials.value)
    }

    Column {
        // The same three-part condition sets the border, the icon and the message. An empty field
        // never shows an error, even when showError is true.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = currentText,
            onValueChange = { currentText = it },
            isError = showError && currentText.isNotEmpty() && isValidState.value.not(),
            textStyle = regularTextStyle().textStyle,
            trailingIcon = {
                if (showError && currentText.isNotEmpty() && isValidState.value.not()) {
                    Icon(
                        imageVector = Icons.Filled.Error,
                        contentDescription = "error icon",
                        tint = MaterialTheme.colors.error
                    )
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            label = {
                ComposeTextView(
                    label,
                    regularTextStyle(),
                    textAlign = TextAlign.Start
                )
            },
            colors = OutlinedTextFieldDefaults.colors(
                cursorColor = colorResource(R.color.darkPrimaryText),
                focusedBorderColor = colorResource(R.color.textFieldActiveBorder),
                unfocusedBorderColor = colorResource(R.color.textFieldBorder),
                errorBorderColor = colorResource(R.color.textFieldErrorBorder)
            )
        )
        // The message uses the error border colour so it matches the outlined field.
        if (showError && currentText.isNotEmpty() && isValidState.value.not()) {
            ComposeTextView(
                errorLabel,
                smallTextStyle(textColor = colorResource(R.color.textFieldErrorBorder)),
                modifier = Modifier.align(Alignment.Start)
            )
        }
    }
}

/**
 * Both checks must pass. For example, "5551234567" has 10 characters and is rejected by the length
 * check whatever its format.
 */
private fun isValidPhone(phone: String) =
    PhoneNumberUtils.isGlobalPhoneNumber(phone) && phone.length >= 11
