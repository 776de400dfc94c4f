package io.jalvolia.features.model

/**
 * Where billing settings come from (Features.mockedBillingDataSource): the backend, or a mock whose
 * bills start on paper or digital.
 */
enum class BillSettingsApiType { REMOTE, MOCK_PAPER, MOCK_DIGITAL }

/** Where consents come from (Features.mockedConsentDataSource). */
enum class ConsentApiType { REMOTE }

/** Which home card Features.forceHomeCardOnTop puts first. */
enum class HomeCardOnTop { NONE }
