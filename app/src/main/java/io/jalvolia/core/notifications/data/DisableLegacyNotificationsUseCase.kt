/*
 * Schedules a one-off background job that turns off the legacy notification category for the
 * current user on the server. invoke builds a work request that waits for a connected network and
 * enqueues it as unique work under WorkName. The nested Worker is created through assisted
 * injection. It reads the current user id, sends one setting that sets the legacy category to
 * false, and maps the API outcome to a WorkManager result.
 */
package io.jalvolia.core.notifications.data

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.eliqmodels.notifications.NotificationCategories
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse

import java.util.concurrent.CancellationException

import javax.inject.Inject

class DisableLegacyNotificationsUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    operator fun invoke() {
        val request = OneTimeWorkRequest.Builder(Worker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // With REPLACE, a queued or running job under the same name is cancelled, so calling
        // invoke repeatedly leaves only the newest request.
        WorkManager
            .getInstance(context)
            .beginUniqueWork(
                WorkName,
                ExistingWorkPolicy.REPLACE,
                request,
            )
            .enqueue()
    }

    companion object {
        /**
         * This is the unique-work key; renaming it would let jobs queued under the old name run
         * alongside new ones.
         */
        const val WorkName = "Disable legacy notifications"
    }

    class Worker @AssistedInject constructor(
        @Assisted context: Context,
        @Assisted param: WorkerParameters,
        private val api: EliqApi,
        private val userRepository: UserRepository,
    ) : CoroutineWorker(context, param) {
        override suspend fun doWork(): Result {
            // Without a signed-in user the job fails permanently instead of retrying, because
            // nothing can change on a retry.
            val userId = userRepository.getCurrentUserId() ?: return Result.failure()
            val legacySetting = EliqApi.NotificationSettingSimple(
                NotificationCategories.legacy,
                false,
            )
            val result: ApiResult<Unit> = try {
                handleResponse(
                    api.putUserNotificationSettings(
                        userId,
                        listOf(legacySetting),
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that stopping the worker's coroutine is not turned
                // into an error result and retried.
                throw e
            } catch (e: Throwable) {
                // Any other throwable is passed to handleError, and its ApiResult becomes the
                // outcome, so exceptions reach asWorkerResult like API errors.
                handleError(e)
            }

            return result.asWorkerResult()
        }

        /**
         * Both success variants complete the work, while Error asks WorkManager to run the job
         * again later under its backoff policy.
         */
        private fun ApiResult<Unit>.asWorkerResult(): Result {
            return when (this) {
                is ApiResult.Success -> Result.success()
                is ApiResult.SuccessEmpty -> Result.success()
                is ApiResult.Error -> Result.retry()
            }
        }
    }
}
