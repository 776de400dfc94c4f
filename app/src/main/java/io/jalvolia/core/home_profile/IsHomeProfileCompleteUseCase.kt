package io.jalvolia.core.home_profile

/** Whether the home profile of the current location is complete; null when that is not known. */
interface IsHomeProfileCompleteUseCase {
    suspend operator fun invoke(): Boolean?
}
