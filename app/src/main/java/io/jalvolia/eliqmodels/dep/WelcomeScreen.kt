package io.jalvolia.eliqmodels.dep

/**
 * One page of the welcome (onboarding) pager on the login screen: its texts, the drawable names of
 * its image and background, its font ([backgroundFont]) and its text colour ([imageFont]).
 */
data class WelcomeScreen(
    val header: String,
    val body: String,
    val image: String,
    val background: String,
    val backgroundFont: WelcomeFont,
    val imageFont: String
) {
    /** The drawable name of the page image. */
    val imageResourceName: String
        get() = image
}

/** The page title; OnBoardingCompose imports it by this name. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val WelcomeScreen.header: String
    get() = this.header

/** The page text under the title; OnBoardingCompose imports it by this name. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val WelcomeScreen.body: String
    get() = this.body
