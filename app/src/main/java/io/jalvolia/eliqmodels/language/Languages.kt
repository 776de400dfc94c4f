package io.jalvolia.eliqmodels.language

/**
 * The client info with the languages the client offers. Nothing reads its content yet, so it
 * declares none.
 */
class Languages
