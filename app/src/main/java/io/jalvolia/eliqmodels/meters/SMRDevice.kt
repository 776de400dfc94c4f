package io.jalvolia.eliqmodels.meters

/**
 * A meter of a billing account that takes submitted reads. Nothing reads its content yet, so it
 * declares none.
 */
class SMRDevice
