package io.jalvolia.core.ui_components.web.data

import io.jalvolia.eliqmodels.login.SSOTicketResponse
import io.jalvolia.network.service.ApiResult

/**
 * Interface to retrieve various information from the webinterface.
 */
interface WebDataSource {

    /**
     * A webinterface url reachable via the api.
     * @param linkProvidingEndpoint url on the api, with optional placeholders
     * @param locationId optional the locationId to replace placeholders of [linkProvidingEndpoint]
     *
     * @return the generated or taken endpoint from the api [ApiResult.Success.data]
     */
    suspend fun getWebLink(linkProvidingEndpoint: String, locationId: Int? = null): ApiResult<String>

    /**
     * Request a new [SSOTicketResponse] for single sign on via link.
     *
     * @return the [SSOTicketResponse] with the "secure" ticket.
     */
    suspend fun getSSOTicket(): ApiResult<SSOTicketResponse>
}
