/*
 * Decides whether to show the high-resolution data consent screen by combining the current
 * location with the repository's consent state into a Boolean flow.
 */
package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase
import io.jalvolia.core.consent.data.model.ConsentName
import io.jalvolia.core.consent.data.model.ConsentState
import io.jalvolia.core.consent.domain.ConsentRepository
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.utilities.extensions.hasSmartMeter
import io.jalvolia.features.toggle.Features
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class ShowHighResConsentScreenUseCaseImpl @Inject constructor(
    private val getSettingsItemsUseCase: GetSettingsItemsUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val repo: ConsentRepository,
    private val features: Features
) : ShowHighResConsentScreenUseCase {
    override fun invoke(): Flow<Boolean> {
        // The settings list is read once per invoke, and the live flow is built only when the
        // consent flag is off and some settings item has type HALF_HOUR_CONSENT.
        if (!features.useConsentFlag.value) {
            getSettingsItemsUseCase().forEach { settingsItem ->
                if (settingsItem.type == SettingsType.HALF_HOUR_CONSENT) {
                    // combine emits only after both sources have emitted; it yields true only for
                    // a Success state with an ungiven HIGH_RES_DATA consent at a location where
                    // hasSmartMeter holds.
                    return getLocationUseCase.getCurrentLocationFlow().combine(
                        repo.consents
                    ) { location, consents ->
                        consents is ConsentState.Success &&
                            consents.data.any { !it.givenConsent && it.name == ConsentName.HIGH_RES_DATA } &&
                            location.hasSmartMeter()
                    }
                }
            }
        }

        // A constant false flow, so collectors never see a request for the screen.
        return MutableStateFlow(false)
    }
}
