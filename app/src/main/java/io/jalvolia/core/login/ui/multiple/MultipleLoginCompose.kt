/*
 * Builds the Compose login screen: an onboarding pager on top of the login background, then a
 * column of login controls chosen from a list of LoginScreenType values, then a help link.
 * LoginView picks the layout: a list with exactly one Email, MySmartE or EmailSignupLink entry
 * gets its own layout, and any other list goes to LoginButtons, which draws one control per entry
 * with DividerText between them. Every user action leaves through the LoginViewClickListener
 * passed down the tree. The one piece of remembered state is the credential validation result
 * inside LoginCredentialView.
 */
package io.jalvolia.core.login.ui.multiple

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.jalvolia.core.R
import io.jalvolia.core.login.domain.Credentials
import io.jalvolia.core.login.ui.LoginBackground
import io.jalvolia.core.login.ui.onboarding.OnBoardScreen
import io.jalvolia.core.ui_components.compose.CredentialTextField
import io.jalvolia.core.ui_components.compose.EliqButton
import io.jalvolia.core.ui_components.compose.EliqLoadingButton
import io.jalvolia.core.ui_components.compose.outlineButtonStyle
import io.jalvolia.core.ui_components.compose.roundButtonStyle
import io.jalvolia.core.ui_components.compose.ComposeClickableText
import io.jalvolia.core.ui_components.compose.ComposeTextView
import io.jalvolia.core.ui_components.compose.regularTextStyle
import io.jalvolia.eliqmodels.dep.LoginScreenType
import io.jalvolia.eliqmodels.dep.WelcomeFont
import io.jalvolia.eliqmodels.dep.WelcomeScreen
import io.jalvolia.eliqmodels.translation.BankID
import io.jalvolia.eliqmodels.translation.Common
import io.jalvolia.eliqmodels.translation.LoginHelp
import io.jalvolia.eliqmodels.translation.SignInStart
import io.jalvolia.eliqmodels.translation.Translation

import timber.log.Timber

/**
 * Lays out the whole login screen; bankIdButtonClicked is only passed down to the BankID button,
 * and translation supplies every visible string.
 */
@Composable
internal fun LoginView(
    loginScreenType: List<LoginScreenType>,
    onBoardItem: List<WelcomeScreen>,
    translation: Translation,
    loginViewClickListener: LoginViewClickListener,
    bankIdButtonClicked: Boolean
) {

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

        // Drawn first inside the Box so it sits behind the column that follows.
        LoginBackground()

        // Status and navigation bar padding keep the content clear of system bars. The onboarding
        // pager takes the leftover height with weight and fill = false, so it can be shorter than
        // that space while the button column keeps its own height below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Onboarding
            OnBoardScreen(pages = onBoardItem, modifier = Modifier.weight(1f, fill = false))

            // Buttons
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = dimensionResource(R.dimen.margin_standard))
                    .padding(
                        top = dimensionResource(R.dimen.margin_large),
                        bottom = dimensionResource(R.dimen.margin_standard)
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A single-entry list gets a dedicated layout. A lone Email shows the credential
                // field, while Email inside a longer list becomes a magic link button. An empty
                // list takes the else branch, and LoginButtons then draws no controls.
                if (loginScreenType.size == 1) {
                    // The size check makes firstOrNull non-null here, and binding it to value lets
                    // the is-branches read its properties.
                    when (val value = loginScreenType.firstOrNull()) {
                        LoginScreenType.Email -> {
                            LoginCredentialView(
                                translation = translation.sign_in_start,
                                loginViewClickListener = loginViewClickListener,
                                allowPhone = false
                            )
                        }

                        is LoginScreenType.MySmartE -> {
                            // Same credential layout as Email, except phone input follows the
                            // type's allowPhone flag.
                            LoginCredentialView(
                                translation = translation.sign_in_start,
                                loginViewClickListener = loginViewClickListener,
                                allowPhone = value.allowPhone
                            )
                        }

                        is LoginScreenType.EmailSignupLink -> {
                            // A lone signup-link entry shows both a sign-in and a sign-up button
                            // instead of a single button.
                            LoginSignupView(
                                translation = translation.sign_in_start,
                                loginViewClickListener = loginViewClickListener,
                                screenType = value
                            )
                        }

                        else -> {
                            // Any other single type falls back to LoginButtons. For example,
                            // [BankId] gives one BankID button and no divider, because its only
                            // index is also the last index.
                            LoginButtons(
                                loginScreenType = loginScreenType,
                                translation = translation,
                                loginViewClickListener = loginViewClickListener,
                                bankIdButtonClicked = bankIdButtonClicked
                            )
                        }
                    }
                } else {
                    // Several entries are drawn in list order. For example, [BankId, Email] gives
                    // the BankID button, an "or" divider and the sign-in button.
                    LoginButtons(
                        loginScreenType = loginScreenType,
                        translation = translation,
                        loginViewClickListener = loginViewClickListener,
                        bankIdButtonClicked = bankIdButtonClicked
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = dimensionResource(R.dimen.margin_large),
                            horizontal = dimensionResource(R.dimen.margin_standard)
                        ),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The help link always appears below the login controls, whatever the list
                    // holds, and reports taps through onClickText.
                    ComposeClickableText(
                        text = translation.login_help.entry_text,
                        onClick = { loginViewClickListener.onClickText() }
                    )
                }
            }
        }
    }
}

/**
 * Draws one control per list entry in the given order. A type handled by the else branch draws
 * nothing, but a divider still follows it unless it is the last entry.
 */
@Composable
internal fun LoginButtons(
    loginScreenType: List<LoginScreenType>,
    translation: Translation,
    loginViewClickListener: LoginViewClickListener,
    bankIdButtonClicked: Boolean
) {
    loginScreenType.forEachIndexed { index, screenType ->
        when (screenType) {
            LoginScreenType.BankId -> {
                // The caller's bankIdButtonClicked value becomes the button's clicked flag, so the
                // caller controls that state across recompositions.
                EliqLoadingButton(
                    text = translation.bank_id.login_via_bankid,
                    style = outlineButtonStyle(),
                    clicked = bankIdButtonClicked,
                    onClick = { loginViewClickListener.onClickBankId() }
                )
            }

            LoginScreenType.Email -> {
                // In a list, Email is only a button that triggers the magic link flow, with no
                // input field.
                EliqButton(
                    text = translation.sign_in_start.sign_in,
                    style = roundButtonStyle(),
                    onClick = { loginViewClickListener.onClickMagicLink() }
                )
            }

            is LoginScreenType.EmailSignupLink -> {
                // Passes the entry's confirmMethod on, so the listener knows how the signup should
                // be confirmed.
                EliqButton(
                    text = translation.sign_in_start.sign_up,
                    style = outlineButtonStyle(),
                    onClick = { loginViewClickListener.onClickSignUp(screenType.confirmMethod) }
                )
            }

            is LoginScreenType.MySmartE -> {
                // A MySmartE entry embeds the full credential field and its sign-in button inside
                // the list.
                LoginCredentialView(
                    translation = translation.sign_in_start,
                    loginViewClickListener = loginViewClickListener,
                    allowPhone = screenType.allowPhone
                )
            }

            else -> {}
        }

        // skip divider if last in list
        if (index != loginScreenType.lastIndex)
            // The divider goes after every entry except the last. For three entries, indices 0 and
            // 1 get one, which gives two dividers.
            DividerText(text = translation.common.or)
    }
}

/**
 * Holds the latest validation result reported by CredentialTextField and enables sign-in only
 * while that result is not Invalid.
 */
@Composable
internal fun LoginCredentialView(
    translation : SignInStart,
    loginViewClickListener: LoginViewClickListener,
    allowPhone: Boolean
) {
    // Starts as Invalid so the button is disabled until the field reports something else. remember
    // keeps the value across recompositions.
    val credentialState = remember { mutableStateOf<Credentials>(Credentials.Invalid) }

    CredentialTextField(
        label = StringBuilder().apply{
            // With phone allowed, the label joins both hints, so "Phone" and "Email" become
            // "Phone/Email". Otherwise it is the email hint alone.
            if (allowPhone) append(translation.phone_number).append('/')
            append(translation.email_address)
        }.toString(),
        showError = true,
        errorLabel = if (allowPhone) { translation.provideCorrectEmailOrPhoneNumber } else { translation.provide_correct_email },
        allowPhone = allowPhone,
        validatedListener = { credentialState.value = it }
    )

    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_standard)))

    // The cast to Valid in onClick relies on this button being clickable only while the state is
    // not Invalid.
    EliqButton(
        text = translation.sign_in,
        style = roundButtonStyle(),
        enabled = credentialState.value != Credentials.Invalid,
        onClick = { loginViewClickListener.onLoginClick(credentialState.value as Credentials.Valid) }
    )
}

/**
 * Stacks a magic link sign-in button above a sign-up button that forwards the entry's
 * confirmMethod.
 */
@Composable
internal fun LoginSignupView(
    translation : SignInStart,
    loginViewClickListener: LoginViewClickListener,
    screenType: LoginScreenType.EmailSignupLink
) {
    EliqButton(
        text = translation.sign_in,
        style = roundButtonStyle(),
        onClick = { loginViewClickListener.onClickMagicLink() }
    )

    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_standard)))

    EliqButton(
        text = translation.sign_up,
        style = outlineButtonStyle(),
        onClick = { loginViewClickListener.onClickSignUp(screenType.confirmMethod) }
    )
}

/**
 * Draws a horizontal rule with text in the middle, used as the "or" separator between login
 * options.
 */
@Composable
internal fun DividerText(text: String) {

    // The Min intrinsic height makes the row as tall as its text, so the dividers can be centred
    // vertically on it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Both dividers carry weight 1f, so they split the width left after the text equally, one
        // on each side.
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            thickness = 1.dp,
            color = colorResource(R.color.horizontalSeparator)
        )

        ComposeTextView(
            text = text,
            textStyle = regularTextStyle(),
            modifier = Modifier
                .padding(dimensionResource(R.dimen.margin_short))
                .align(Alignment.CenterVertically)
        )

        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            thickness = 1.dp,
            color = colorResource(R.color.horizontalSeparator)
        )
    }
}

/**
 * Preview with BankId and Email, showing a BankID button, an "or" divider and a magic link button
 * over two onboarding pages.
 */
@Preview
@Composable
internal fun Preview() {
    val loginScreenType = listOf(LoginScreenType.BankId, LoginScreenType.Email)
    val onBoardItem: List<WelcomeScreen> = listOf(
        WelcomeScreen(
            header = "header 1",
            body = "Body 1",
            image = "logo",
            background = "login_background",
            backgroundFont = WelcomeFont.NORMAL,
            imageFont = ""
        ),
        WelcomeScreen(
            header = "header 2",
            body = "Body 2",
            image = "logo",
            background = "login_background",
            backgroundFont = WelcomeFont.NORMAL,
            imageFont = ""
        )
    )
    // Only the strings this screen reads are filled in. Other Translation fields keep whatever
    // defaults their constructors give.
    val translation = Translation(
        common = Common(or = "or"),
        bank_id = BankID(login_via_bankid = "Login BankID"),
        login_help = LoginHelp(entry_text = "Hello"),
        sign_in_start = SignInStart(sign_in = "Login Magic Link")
    )

    // Each callback only logs its name, so taps in the preview have no other effect.
    val loginViewClickListener = object : LoginViewClickListener {
        override fun onClickText() {
            Timber.d("onClickText()")
        }

        override fun onClickBankId() {
            Timber.d("onClickBankId()")
        }

        override fun onClickMagicLink() {
            Timber.d("onClickMagicLink()")
        }

        override fun onClickSignUp(confirmMethod: LoginScreenType.EmailSignupLink.ConfirmMethod) {
            Timber.d("onClickSignUp()")
        }

        override fun onLoginClick(credentials: Credentials.Valid) {
            Timber.d("onClickEmail()")
        }
    }

    // Passing false shows the BankID button in its not-clicked state.
    LoginView(
        loginScreenType = loginScreenType,
        onBoardItem = onBoardItem,
        translation = translation,
        loginViewClickListener = loginViewClickListener,
        bankIdButtonClicked = false
    )
}
