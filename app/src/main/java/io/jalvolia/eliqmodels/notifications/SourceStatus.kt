package io.jalvolia.eliqmodels.notifications

/**
 * The status object of a notification's source. Nothing reads its content, so it declares none.
 */
class SourceStatus
