package io.jalvolia.eliqmodels.dep

/**
 * The bills tab: the features of its header card and of its transaction rows (list entries whose
 * values name card features), and the file-name prefix of shared invoice PDFs.
 */
data class BillsTab(
    val headerFeatures: List<Item>,
    val transactionFeatures: List<Item>,
    val sharedPdfNamePrefix: String
)
