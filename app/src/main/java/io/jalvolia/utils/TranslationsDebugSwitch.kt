/*
 * Declares one Boolean flag that implementations must both expose and let callers set.
 */
package io.jalvolia.utils

interface TranslationsDebugSwitch {

    var isEnabled: Boolean
}
