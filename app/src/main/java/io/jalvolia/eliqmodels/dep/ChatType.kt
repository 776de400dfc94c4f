/*
 * Lists the chat modes a Blocks value can carry: none or web-based.
 */
package io.jalvolia.eliqmodels.dep

enum class ChatType {
    NONE,
    WEB_BASED
}
