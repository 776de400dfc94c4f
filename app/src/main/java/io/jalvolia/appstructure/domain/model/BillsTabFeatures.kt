package io.jalvolia.appstructure.domain.model

/**
 * The parts of the bills tab's header and of its transaction rows, and the file-name prefix of
 * shared invoice PDFs.
 */
data class BillsTabFeatures(
    val headerFeatures: List<CardFeature>,
    val transactionFeatures: List<CardFeature>,
    val sharedPdfNamePrefix: String
)
