/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class LoginSignUpLinkOutButtonClicked : AnalyticsEvent(name = "login_sign_up_link_out_button_clicked", version = 1)
