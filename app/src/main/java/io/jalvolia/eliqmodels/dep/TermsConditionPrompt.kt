package io.jalvolia.eliqmodels.dep

/**
 * The terms-and-conditions prompt block of the config, kept as its items: nothing reads its settings yet.
 */
data class TermsConditionPrompt(val items: List<Item>)
