/*
 * Sealed outcomes of the advice calls, each either a success holding data or a data-object error;
 * only the UI result adds Empty.
 */
package io.jalvolia.core.advisor.domain.model

import io.jalvolia.network.service.remote.advices.Advice

sealed interface AdvicesResult {
    data class Success(val data: List<Advice>) : AdvicesResult
    data object IsError : AdvicesResult
}

/** The advice the home card shows, none, or a failed fetch. */
sealed interface AdvicesUIResult {
    data class Success(val data: Advice) : AdvicesUIResult
    data object Empty : AdvicesUIResult
    data object IsError : AdvicesUIResult
}

/**
 * The link is a plain String, not the WebLink that the data source returns.
 */
sealed interface AdvicesWebLinkResult {
    data class Success(val link: String) : AdvicesWebLinkResult
    data object IsError : AdvicesWebLinkResult
}
