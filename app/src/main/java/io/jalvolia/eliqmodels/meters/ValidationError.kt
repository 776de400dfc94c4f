package io.jalvolia.eliqmodels.meters

import kotlinx.serialization.Serializable

/**
 * A problem the service found with a submitted read. Nothing reads its content yet, so it declares
 * none.
 */
@Serializable
class ValidationError
