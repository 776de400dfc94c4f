/*
 * Supplies the Welcome screen with data by delegating to the injected use cases and repositories.
 * Each getter is a synchronous pass-through, and the view model keeps no state of its own. The
 * only decision made here is the pre-login custom message: a fixed message when the use case
 * allows it, otherwise a no-message value. Push setup starts two independent asynchronous Firebase
 * lookups, and their callbacks hand the installation id and the messaging token to the login
 * repository after the call has already returned.
 */
package io.jalvolia.core.login.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import io.jalvolia.appstructure.domain.model.SupportedCustomMessage
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.appstructure.domain.usecase.GetLoginScreenTypeUseCase
import io.jalvolia.appstructure.domain.usecase.ShouldShowCustomMessageUseCase
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.model.CustomMessageUi
import io.jalvolia.core.login.domain.model.UserLoggedInStatus
import io.jalvolia.core.login.domain.usecase.UserLoggedInStatusUseCase
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import io.jalvolia.eliqmodels.dep.LoginScreenType
import io.jalvolia.eliqmodels.dep.WelcomeScreen
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import timber.log.Timber

/**
 * Class that is responsible for handling and preparing the data of the Welcome screen.
 * Retrieves the data from the Data Layer through the repositories and use cases.
 *
 * - Parameters:
 *   - loginRepository: Repository used to store the FCM installation id and token
 *   - shouldShowCustomMessageUseCase: UseCase deciding whether the pre-login custom message is shown
 */
@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val translationRepository: TranslationRepository,
    private val shouldShowCustomMessageUseCase: ShouldShowCustomMessageUseCase,
    private val getLoginScreenTypeUseCase: GetLoginScreenTypeUseCase,
    private val appStructureRepository: AppStructureRepository,
    private val userLoggedInStatusUseCase: UserLoggedInStatusUseCase,
) : ViewModel(), LifecycleObserver {

    fun userLoggedInStatus(): UserLoggedInStatus = userLoggedInStatusUseCase()

    fun getLoginScreenType(): List<LoginScreenType> = getLoginScreenTypeUseCase()

    fun getCustomMessage(): CustomMessageUi {
         // The use case is asked only about the PRE_LOGIN message type, and its answer picks
         // between the two CustomMessageUi results.
         return if (shouldShowCustomMessageUseCase(SupportedCustomMessage.PRE_LOGIN)) {
            // These texts are hard-coded English strings rather than entries from getTranslations,
            // so they stay the same whatever translation is loaded.
            CustomMessageUi.Message(
                title = "Help us improve the app",
                subTitle = "What do you think?",
                message = "We hope you are enjoying our brand new app and we’d love to know what you think. " +
                    "Please send us your feedback and ideas for features you’d like to see added to your app.",
                button = "OK"
            )
        } else {
             // Returned when the use case says no, so callers always get a CustomMessageUi value
             // to branch on.
             CustomMessageUi.NoMessage
         }
    }

    fun getTranslations(): Translation = translationRepository.translation

    /** Fetches the Firebase installation id and messaging token and stores them. */
    fun getFcmNotificationToken() {
        // The listener runs only when the id task completes, which is after this method returns,
        // so callers cannot assume the id is stored yet.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val instanceId = task.result ?: ""
                Timber.tag("FCM").d("fcm instanceId: $instanceId")
                loginRepository.storeFcmId(instanceId)
            } else {
                // On failure only a debug log is written and storeFcmId is not called.
                Timber.tag("FCM").d("getInstanceId failed ${task.exception}")
            }
        }
        // The token request starts without waiting for the id request, so the two callbacks may
        // finish in either order and neither depends on the other.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result ?: ""
                Timber.tag("FCM").d("fcm token: $token")
                loginRepository.storeFcmToken(token)
            } else {
                // On failure only a debug log is written and storeFcmToken is not called.
                Timber.tag("FCM").d("getToken failed ${task.exception}")
            }
        }
    }

    fun getWelcomeScreens(): List<WelcomeScreen>  = appStructureRepository.getWelcomeScreens()
}
