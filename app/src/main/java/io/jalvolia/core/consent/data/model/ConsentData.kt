package io.jalvolia.core.consent.data.model

/** One consent of the user, as the app keeps it; [url] links to its text. */
data class ConsentData(
    val versionId: Int,
    val name: ConsentName,
    val type: ConsentType,
    val givenConsent: Boolean,
    val isMandatory: Boolean,
    val isUpdated: Boolean,
    val langCode: String,
    val url: String?,
)
