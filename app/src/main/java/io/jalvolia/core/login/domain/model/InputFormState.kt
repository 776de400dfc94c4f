package io.jalvolia.core.login.domain.model

/**
 * The result of checking a login input field: accepted, or rejected with the text to show under
 * the field.
 */
sealed class InputFormState {
    data object Success : InputFormState()

    data class Error(val errorMessage: String) : InputFormState()
}
