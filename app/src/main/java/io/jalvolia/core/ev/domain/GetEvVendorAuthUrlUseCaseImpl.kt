/*
 * Looks up the vendor authorization URL for the current user and the given vendor id through the
 * repository. When no current user id is available, it fails with IllegalArgumentException instead
 * of calling the repository; otherwise the repository's Result passes through unchanged.
 */
package io.jalvolia.core.ev.domain

import io.jalvolia.core.ev.data.EvRepository
import io.jalvolia.core.ev.domain.model.VendorAuthUrl
import io.jalvolia.core.user.domain.UserRepository
import javax.inject.Inject

class GetEvVendorAuthUrlUseCaseImpl
    @Inject
    constructor(
        private val evRepository: EvRepository,
        private val userRepository: UserRepository,
    ) : GetEvVendorAuthUrlUseCase {
        override suspend fun invoke(vendorId: Int): Result<VendorAuthUrl> {
            val userId = userRepository.getCurrentUserId()

            return userId?.let {
                evRepository
                    .getVendorAuthUrl(
                        it,
                        vendorId,
                    )
            } ?: Result.failure(IllegalArgumentException("No user Id"))
        }
    }
