package io.jalvolia.eliqmodels.chat

/**
 * The body of the RingCentral token request. No caller builds one with content, so it declares
 * none.
 */
class RingCentralChatRequest
