package io.jalvolia.eliqmodels.translation

/**
 * Fills the placeholder written as {{name}} in a translated text, as in ErrorTranslation's
 * "Request failed with code {{code}}": every occurrence is replaced, case-sensitively, and a text
 * without the placeholder is returned unchanged.
 */
fun String.replacePlaceholder(name: String, value: String): String =
    replace("{{$name}}", value)
