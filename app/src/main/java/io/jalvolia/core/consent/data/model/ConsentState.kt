package io.jalvolia.core.consent.data.model

/** The user's consents as they load. */
sealed class ConsentState {
    data object Loading : ConsentState()

    data class Success(val data: List<ConsentData>) : ConsentState()

    data object Error : ConsentState()
}
