package io.jalvolia.eliqmodels.login

/**
 * The user fields the app patches, as JSON Patch paths.
 */
enum class UserPatchPath(val path: String) {
    TERMS_ACCEPTED("/terms_accepted"),
    LANGUAGE_CODE("/language_code"),
}
