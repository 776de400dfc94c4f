package io.jalvolia.eliqmodels.login

/**
 * The JSON Patch operations used on a user.
 */
enum class UserPatchType(val type: String) {
    REPLACE("replace"),
}
