/*
 * Part of the stand-in for the unavailable backend (see BackendStub): a balance request the server
 * answered, as it recorded it.
 */
package io.jalvolia.backendstub;

/**
 * @param billingAccountId the account asked about
 * @param fuel             the meter's fuel ("elec", "gas"), or null for the whole account
 * @param triggeredBy      why the app asked (app_launch, refresh_button, ...)
 */
public record BalanceRequest(String billingAccountId, String fuel, String triggeredBy) {
}
