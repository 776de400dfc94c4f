package io.jalvolia.features.model

/** Where billing settings come from (Features.mockedBillingDataSource). */
enum class BillSettingsApiType { REMOTE }

/** Where consents come from (Features.mockedConsentDataSource). */
enum class ConsentApiType { REMOTE }

/** Which home card Features.forceHomeCardOnTop puts first. */
enum class HomeCardOnTop { NONE }
