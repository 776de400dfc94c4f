/*
 * Requests a sign-up URL from LoginRepository and reports the outcome through two shared flows.
 * success pairs the response with the confirm method the caller passed in, and error carries
 * either the repository's ApiError or a locally built one for an empty response.
 */
package io.jalvolia.core.login.ui.sign_up

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.eliqmodels.dep.LoginScreenType
import io.jalvolia.eliqmodels.login.SignUpUrlResponse
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.error.ApiError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginSignupLinkViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * With no replay or buffer, an emission made while nothing collects is dropped, so collectors
     * must subscribe before fetchSignUpLink runs.
     */
    private val _error = MutableSharedFlow<ApiError>()
    val error: SharedFlow<ApiError> = _error

    private val _success = MutableSharedFlow<Pair<SignUpUrlResponse, LoginScreenType.EmailSignupLink.ConfirmMethod>>()

    val success: SharedFlow<Pair<SignUpUrlResponse, LoginScreenType.EmailSignupLink.ConfirmMethod>>
        get() = _success.asSharedFlow()

    /**
     * confirmMethod plays no part in the request and is only echoed back in the success pair. Each
     * call launches its own request in viewModelScope.
     */
    fun fetchSignUpLink(confirmMethod: LoginScreenType.EmailSignupLink.ConfirmMethod) {
        viewModelScope.launch {
            when (val result = loginRepository.getSignUpUrl()) {
                is ApiResult.Success -> _success.emit(result.data to confirmMethod)
                is ApiResult.SuccessEmpty -> _error.emit(ApiError(errorDescription = "empty response"))
                is ApiResult.Error -> _error.emit(result.error)
            }
        }
    }
}
