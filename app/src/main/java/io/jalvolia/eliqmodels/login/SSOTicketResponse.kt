package io.jalvolia.eliqmodels.login

/**
 * The single sign-on ticket for web links. Nothing reads its content yet, so it declares none.
 */
class SSOTicketResponse
