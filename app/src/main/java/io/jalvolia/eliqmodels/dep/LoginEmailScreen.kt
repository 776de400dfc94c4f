package io.jalvolia.eliqmodels.dep

/**
 * The e-mail (magic link) login screen. [icon] names the drawable shown as its logo.
 */
data class LoginEmailScreen(val icon: String)
