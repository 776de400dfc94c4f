package io.jalvolia.appstructure.domain.model

/** Where a custom message can be shown: the login screen or the home screen. */
enum class SupportedCustomMessage {
    PRE_LOGIN,
    POST_LOGIN
}
