package io.jalvolia.eliqmodels.translation

/**
 * Texts of the PV card in the insights grids (group insights_pv_card). The adapters only hand it
 * to the card's binding, so no text is read from it in code.
 */
class InsightsPvCard
