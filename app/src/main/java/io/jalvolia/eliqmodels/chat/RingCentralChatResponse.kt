package io.jalvolia.eliqmodels.chat

/**
 * The RingCentral token answer. Nothing reads its content, so it declares none.
 */
class RingCentralChatResponse
