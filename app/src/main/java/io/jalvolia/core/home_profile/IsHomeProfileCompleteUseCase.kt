package io.jalvolia.core.home_profile



interface IsHomeProfileCompleteUseCase {
    suspend operator fun invoke(): Boolean?
}
