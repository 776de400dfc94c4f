/*
 * Part of the stand-in for the unavailable backend (see BackendStub): a prepayment top-up the
 * payment provider (paypoint) completed, as the server recorded it.
 */
package io.jalvolia.backendstub;

/**
 * @param meter the top-up card number (meter PAN) that was credited
 * @param fuel Electricity or Gas
 * @param amount in pounds
 * @param utrn the top-up code the customer keys into the meter
 * @param date when it was paid
 */
public record TopUp(String meter, String fuel, double amount, String cardEnding, String paymentReference, String utrn,
                    java.time.LocalDateTime date) {
}
