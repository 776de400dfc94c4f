package io.jalvolia.eliqmodels.meters

/**
 * One submitted read of a meter. Nothing reads its content yet, so it declares none.
 */
class MeterHistory
