package io.jalvolia.eliqmodels.dep

/**
 * Font weight of a welcome page. OTHER stands for any font name the app does not know.
 */
enum class WelcomeFont {
    NORMAL,
    SEMI_BOLD,
    BOLD,
    OTHER
}
