/*
 * Part of the stand-in for the unavailable backend (see BackendStub): an error answer (HTTP status
 * and category), sent in the app's ApiError shape.
 */
package io.jalvolia.backendstub;

final class ApiException extends RuntimeException {

    private final int status;
    private final String category;

    ApiException(int status, String category, String message) {
        super(message);
        this.status = status;
        this.category = category;
    }

    int status() {
        return status;
    }

    String category() {
        return category;
    }
}
