package io.jalvolia.eliqmodels.location

/**
 * The "prices" object of a fuel's metadata. Nothing reads its content, so it declares none and
 * Gson skips the keys.
 */
class Prices
