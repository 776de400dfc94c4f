package io.jalvolia.core.utilities.extensions

/** Turns the escaped line breaks ("\n" as two characters) of a translation into real ones. */
fun String.replaceWithLineSeparator(): String = replace("\\n", System.lineSeparator())
