/*
 * Part of the stand-in for the unavailable backend (see BackendStub): an email or text message the
 * server "sent". Nothing leaves the machine; tests and the console read them instead.
 */
package io.jalvolia.backendstub;

/**
 * @param channel "email" or "sms"
 * @param to      the address or phone number
 * @param text    the message as a person would read it
 * @param secret  what the message carries: the magic link's URL, or the SMS code
 */
public record Message(String channel, String to, String text, String secret) {
}
