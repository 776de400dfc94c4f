package io.jalvolia.eliqmodels.dep

/**
 * Which custom messages are switched on: the one on the login screen ([preLogin]) and the one on
 * the home screen ([postLogin]).
 */
data class CustomMessage(
    val preLogin: Boolean,
    val postLogin: Boolean
)
