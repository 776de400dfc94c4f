/*
 * Keeps an in-memory list of consents and reports progress as ConsentState values on a shared
 * flow. fetchConsents replaces the whole list with the server's answer, while updateConsent merges
 * the returned entries into it by name. Both emit Loading first, then either a Success snapshot or
 * Error. Mapping a response also captures the privacy policy and terms URLs, so those getters stay
 * null until a response containing those consents has been mapped.
 */
package io.jalvolia.core.consent.data

import io.jalvolia.core.consent.data.model.ConsentData
import io.jalvolia.core.consent.data.model.ConsentName
import io.jalvolia.core.consent.data.model.ConsentState
import io.jalvolia.core.consent.data.model.ConsentType
import io.jalvolia.core.consent.domain.ConsentDataSource
import io.jalvolia.core.consent.domain.ConsentRepository
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.consent.Consent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

internal class ConsentRepositoryImpl @Inject constructor(
    private val dataSource: ConsentDataSource
) : ConsentRepository {

    private var privacyPolicyLink: String? = null
    private var termsAndConditionLink: String? = null

    /**
     * With a replay of two, a late collector still receives the latest two emissions, such as
     * Loading followed by Success, and not only the final state.
     */
    private val _consents = MutableSharedFlow<ConsentState>(replay = 2)
    override val consents: Flow<ConsentState> = _consents

    override val privacyPolicyUrl get() = privacyPolicyLink
    override val termsAndConditionUrl get() = termsAndConditionLink

    /**
     * This cache is changed only by the two load methods. Emitted states always carry a copy of
     * it, never the list itself.
     */
    private val allConsents = mutableListOf<ConsentData>()

    override suspend fun updateConsent(consentList: List<ConsentData>, accepted: Boolean) {
        _consents.emit(ConsentState.Loading)
        when (val response = dataSource.putConsent(consentList, accepted)) {
            is ApiResult.Success -> {
                val responseList = consentResponse(response.data)
                // Replace any cached consent with the same name by the updated one
                responseList.forEach { responseItem ->
                    val index = allConsents.indexOfFirst { it.name == responseItem.name }
                    // For example, a cache of [A, B] with a response of [B'] removes B at index 1
                    // and appends B', giving [A, B']. A name that is not cached is simply
                    // appended.
                    if (index > -1) allConsents.removeAt(index)
                    allConsents.add(responseItem)
                }
                _consents.emit(ConsentState.Success(allConsents.toList()))
            }
            is ApiResult.SuccessEmpty -> {
                // A success with no body is reported to collectors as Error, and the cache is left
                // unchanged.
                _consents.emit(ConsentState.Error)
                Timber.e("Empty response")
            }
            is ApiResult.Error -> {
                _consents.emit(ConsentState.Error)
                Timber.e(response.message)
            }
        }
    }

    override suspend fun fetchConsents() {
        _consents.emit(ConsentState.Loading)
        when (val response = dataSource.fetchConsents()) {
            is ApiResult.Success -> {
                // A successful fetch drops everything cached before adding the fresh list,
                // including entries merged by earlier updates.
                allConsents.clear()
                allConsents.addAll(consentResponse(response.data))
                _consents.emit(ConsentState.Success(allConsents.toList()))
            }
            is ApiResult.SuccessEmpty,
            is ApiResult.Error -> _consents.emit(ConsentState.Error)
        }
    }

    // Maps remote consents and remembers the privacy policy and terms links on the way
    private fun consentResponse(consents: List<Consent>) =
        consents.map { remoteConsentData ->
            if (ConsentName.fromRemote(remoteConsentData.name) == ConsentName.PRIVACY_AND_POLICY)
                // This is assigned even when data is null, so a later response that has this
                // consent but no data resets the link to null.
                privacyPolicyLink = remoteConsentData.data?.url
            else if (ConsentName.fromRemote(remoteConsentData.name) == ConsentName.TERMS_AND_CONDITIONS)
                termsAndConditionLink = remoteConsentData.data?.url

            ConsentData(
                remoteConsentData.versionId,
                ConsentName.fromRemote(remoteConsentData.name),
                ConsentType.fromRemote(remoteConsentData.type),
                remoteConsentData.givenConsent,
                remoteConsentData.isMandatory,
                remoteConsentData.isUpdated,
                remoteConsentData.langCode,
                remoteConsentData.data?.url
            )
        }
}
