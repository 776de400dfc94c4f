/*
 * Backs the splash screen's startup work. translationsDone is a cold flow that, when collected,
 * runs the translations fetch with shouldCreate set to true and emits its result. fetchUser reads
 * the locally stored user's id and fetches that user remotely. Deep-link targets and Firebase
 * identifiers are passed on to the login repository for storage.
 */
package io.jalvolia.core.splash

import androidx.lifecycle.ViewModel

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.lifecycle.HiltViewModel

import dev.forkhandles.result4k.valueOrNull

import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.usecase.FetchUserUseCase
import io.jalvolia.core.translation.domain.usecase.FetchTranslationsUseCase
import io.jalvolia.eliqmodels.login.UserModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val fetchTranslationsUseCase: FetchTranslationsUseCase,
    private val fetchUserUseCase: FetchUserUseCase,
    private val userDAO: UserDAO
) : ViewModel() {

    /**
     * Being a cold flow, every collector starts its own translations fetch and receives exactly
     * one value.
     */
    val translationsDone: Flow<Boolean> = flow {
        emit(fetchTranslationsUseCase(shouldCreate =  true))
    }

    suspend fun fetchUser(): UserModel? {
        // Returns null when no local user row exists, and also when the fetch fails, because
        // valueOrNull turns a failure into null.
        val userId = userDAO.getUser()?.id ?: return null

        return fetchUserUseCase(userId).valueOrNull()
    }

    fun storeDeepLinkNavigation(activityName: String) {
        loginRepository.storeDeepLinkNavigation(activityName)
    }

    /**
     * The installation id and messaging token requests run independently and complete
     * asynchronously in either order, after this method has already returned; a failed request is
     * only logged and nothing is stored for it.
     */
    fun getFcmNotificationToken() {
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A successful task with a null result stores an empty string rather than skipping
                // the store.
                val instanceId = task.result ?: ""
                Timber.tag("FCM").d("fcm instanceId: $instanceId")
                loginRepository.storeFcmId(instanceId)
            }else
                Timber.tag("FCM").d("getInstanceId failed ${task.exception}")
        }

        FirebaseMessaging.getInstance().token.addOnCompleteListener{
            if(it.isSuccessful) {
                val token = it.result ?: ""
                Timber.tag("FCM").d("fcm token: $token")
                loginRepository.storeFcmToken(token)
            } else Timber.tag("FCM").d("getToken failed ${it.exception}")
        }
    }

}
