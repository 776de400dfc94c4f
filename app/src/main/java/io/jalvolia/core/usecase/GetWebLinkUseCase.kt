/*
 * Resolves a web link to a URL string: raw links are returned as they are, and indirect ones are
 * looked up by endpoint and optional location through the web data source.
 */
package io.jalvolia.core.usecase

import io.jalvolia.appstructure.domain.model.MainTabScreen
import io.jalvolia.appstructure.domain.model.WebUrl
import io.jalvolia.core.ui_components.web.data.WebDataSource
import io.jalvolia.network.service.takeOrNull
import javax.inject.Inject

class GetWebLinkUseCase @Inject constructor(
    private val dataSource: WebDataSource,
) {

    suspend operator fun invoke(tab: MainTabScreen) = invoke(tab.link, null)

    suspend operator fun invoke(url: WebUrl, locationId: Int? = null): String? {
        // Any WebUrl subtype other than Indirect or Raw throws an IllegalStateException instead of
        // returning null.
        return when (url) {
            is WebUrl.Indirect -> invoke(url.endpoint, locationId)
            is WebUrl.Raw -> url.value
            else -> error("Incorrect link type $url")
        }
    }

    suspend operator fun invoke(url: String, locationId: Int? = null): String? {
        // A failed lookup gives null through takeOrNull.
        return dataSource.getWebLink(url, locationId)
            .takeOrNull()
    }

}
