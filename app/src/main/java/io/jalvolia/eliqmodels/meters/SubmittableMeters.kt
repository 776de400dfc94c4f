package io.jalvolia.eliqmodels.meters

/**
 * What can be submitted for one meter. Nothing reads its content yet, so it declares none.
 */
class SubmittableMeters
