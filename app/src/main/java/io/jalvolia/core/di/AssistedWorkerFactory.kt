package io.jalvolia.core.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import io.jalvolia.core.notifications.data.DisableLegacyNotificationsUseCase
import io.jalvolia.core.notifications.data.DisableLegacyNotificationsUseCase_Worker_Factory
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.network.service.EliqApi
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the app's @AssistedInject workers with their dependencies from the graph, the job of
 * androidx.hilt's HiltWorkerFactory (hilt-work is not on the class path). Any other worker class is
 * left to WorkManager's default factory.
 */
class AssistedWorkerFactory @Inject constructor(
    private val api: Provider<EliqApi>,
    private val userRepository: Provider<UserRepository>,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = when (workerClassName) {
        DisableLegacyNotificationsUseCase.Worker::class.java.name ->
            DisableLegacyNotificationsUseCase_Worker_Factory
                .create({ api.get() }, { userRepository.get() })
                .get(appContext, workerParameters)
        else -> null
    }
}
