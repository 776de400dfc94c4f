/*
 * Builds the address a web view loads for a WebUrl, once both a location id and an SSO ticket are
 * known. updatedUrl joins the current location's id with the ticket state and emits null until
 * refreshSsoTicket has stored a ticket. Parsed URLs gain query parameters, raw strings have
 * placeholders replaced, and indirect ones are looked up through the link use case.
 */
package io.jalvolia.core.ui_components.web.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.jalvolia.appstructure.domain.model.WebUrl
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.ui_components.web.domain.usecase.FetchWebLinkSSOUseCase
import io.jalvolia.core.usecase.GetWebLinkUseCase
import io.jalvolia.core.utilities.addLocaleQueryParameter
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.network.service.ApiResult
import io.jalvolia.utils.SsoTicket
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.HttpUrl

class WebViewModel @Inject constructor(
    private val fetchLinkSSO: FetchWebLinkSSOUseCase,
    getLocationUseCase: GetLocationUseCase,
    private val getWebLinkUseCase: GetWebLinkUseCase
) : ViewModel() {

    // Placeholders substituted in raw URLs
    private val typeLocationID = "{LOCATION-ID}"
    private val typeSSOTicket = "{SSO-TICKET}"

    private val currentLocationFlow: Flow<Location> = getLocationUseCase.currentLocationFlow
    /**
     * Stays null until a successful refreshSsoTicket, so updatedUrl emits null until then.
     */
    private val ssoTicket: MutableStateFlow<SsoTicket?> = MutableStateFlow(null)

    /**
     * A new location id cancels the inner ticket flow, and a new ticket cancels any indirect
     * lookup still running.
     */
    fun updatedUrl(url: WebUrl): Flow<String?> =
        getLocationId()
            .flatMapLatest { location ->
                ssoTicket.mapLatest { ticket ->
                    ticket?.let { updateWith(url, location, it) }
                }
            }

    private suspend fun updateWith(
        url: WebUrl,
        location: String,
        ticket: SsoTicket
    ): String = when (url) {
        is WebUrl.Parsed -> updateWith(url.value, location, ticket)
        is WebUrl.Raw -> updateWith(url.value, location, ticket)
        is WebUrl.Indirect -> getWebLinkUseCase(url.endpoint)
    }

    private fun updateWith(
        url: HttpUrl,
        location: String,
        ticket: SsoTicket
    ): String {
        // addQueryParameter appends, so a parameter already in the URL with the same name is kept
        // and a second one is added beside it.
        return url
                .newBuilder()
                .addQueryParameter("ticket", ticket.value)
                .addQueryParameter("location", location)
                .addQueryParameter("hide", "header:true,footer:true,title:true")
                .addLocaleQueryParameter()
                .build()
                .toString()
    }

    private fun updateWith(
        url: String,
        location: String,
        ticket: SsoTicket
    ): String {
        return when {
            // The ticket is only substituted when its placeholder is present, while the location
            // placeholder is replaced in both branches.
            url.contains(typeSSOTicket) -> {
                addLocation(addSsoTicket(url, ticket), location)
            }
            else -> addLocation(url, location)
        }
    }

    /**
     * A blank ticket leaves the placeholder as it is, so the ticket placeholder stays in the URL
     * text unchanged.
     */
    private fun addSsoTicket(
        url: String,
        ticket: SsoTicket
    ): String = url.replace(typeSSOTicket, ticket.value.takeIf { it.isNotBlank() } ?: typeSSOTicket)

    private fun addLocation(
        url: String,
        location: String
    ): String = url.replace(typeLocationID, location.takeIf { it.isNotBlank() } ?: typeLocationID)

    /**
     * distinctUntilChanged stops a repeated location with the same id from restarting the ticket
     * flow.
     */
    private fun getLocationId(): Flow<String> =
        currentLocationFlow.mapLatest { it.id.toString() }.distinctUntilChanged()

    /**
     * A result that is not a success is ignored, and the previously stored ticket is kept.
     */
    fun refreshSsoTicket() {
        viewModelScope.launch {
            (fetchLinkSSO() as? ApiResult.Success)?.let { success ->
                ssoTicket.update { success.data }
            }
        }
    }
}
