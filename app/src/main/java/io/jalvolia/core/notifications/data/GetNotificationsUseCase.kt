/*
 * Exposes a category's notifications as a paged Flow backed by a cursor-based API. invoke creates
 * a Pager whose PagingSource calls fetch, passing the previous page's last notification id as the
 * cursor, so paging only moves forward. fetch resolves the current user, calls the API and sorts
 * the response into a Result. Every classified failure is thrown as IOException, which load
 * catches and returns as LoadResult.Error so paging shows an error state.
 */
package io.jalvolia.core.notifications.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.get
import dev.forkhandles.result4k.mapFailure

import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.eliqmodels.notifications.Notification
import io.jalvolia.eliqmodels.notifications.NotificationCategories
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.parseErrorBody

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerializationException

class GetNotificationsUseCase @Inject constructor(
    private val api: EliqApi,
    private val userRepository: UserRepository,
) {

    operator fun invoke(category: NotificationCategories): Flow<PagingData<Notification>> {
        return Pager(
            config = PagingConfig(pageSize = 3),
            pagingSourceFactory = {
                object : PagingSource<Int, Notification>() {
                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {
                        val data = try {
                            fetch(
                                cursor = params.key,
                                limit = params.loadSize,
                                category = category,
                            )
                        } catch (e: IOException) {
                            return LoadResult.Error(e)
                        }
                        return LoadResult.Page(
                            data = data,
                            prevKey = null,
                            nextKey = data.lastOrNull()?.id
                        )
                    }

                    /**
                     * Returning null makes a refresh start again from the first page instead of
                     * the current scroll position.
                     */
                    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? {
                        return null
                    }
                }
            },
        ).flow
    }

    private suspend fun fetch(
        cursor: Int?,
        limit: Int,
        category: NotificationCategories,
    ): List<Notification> {
        // With no current user, an empty list comes back, which load turns into a single empty
        // last page.
        val userId = userRepository.getCurrentUserId() ?: return emptyList()
        val result: Result<List<Notification>, FailureReason> = run {
            val response = try {
                // ALL means no category filter; any other category is sent as a one-element array.
                val categoryParam = if (category == NotificationCategories.ALL) {
                    null
                } else {
                    arrayOf(category)
                }

                api.getNotifications(
                    userId,
                    limit,
                    cursor,
                    categoryParam,
                )
            } catch (e: SerializationException) {
                // return@run exits only the run block, so the Failure becomes the value of result.
                return@run Failure(FailureReason.ResponseFormat)
            } catch (e: IOException) {
                return@run Failure(FailureReason.Network)
            }

            val code = response.code()
            // Codes 200 to 299 succeed. A 404 becomes Client(404, parsed body), every 5xx
            // collapses to Server, and other codes such as 304 throw IllegalStateException.
            when {
                response.isSuccessful -> Success(response.body() as List<Notification>)
                code in 400..499 -> Failure(FailureReason.Client(code, parseErrorBody(response)))
                code in 500..599 -> Failure(FailureReason.Server)
                else -> error("Unknown response code $code")
            }
        }

        // Any failure is raised so paging reports an error state
        return result.mapFailure { throw IOException("Failed to load notifications: $it") }.get()
    }
}
