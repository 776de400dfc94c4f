package io.jalvolia.core.utilities

import androidx.fragment.app.Fragment
import com.google.android.gms.pay.Pay
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.asDeferred
import java.util.concurrent.CancellationException

suspend fun Fragment.isWalletAvailable(): Boolean {
    val payClient = Pay.getClient(requireActivity())

    // The request argument 2 is passed through unchanged; only the status codes handled below are
    // interpreted.
    val availabilityTask: Task<Int> = payClient.getPayApiAvailabilityStatus(2)
    val availability: Deferred<Int> = availabilityTask.asDeferred()

    return try {
        // Only status 0 counts as available; status 2 is a known "not available" answer
        when (val status = withContext(Dispatchers.IO) { availability.await() }) {
            0 -> true
            2 -> false
            else -> error("Unexpected status: $status")
        }
    } catch (cancellation: CancellationException) {
        // Repropagate the corresponding exception for the case of cooperatively cancelling the
        // parent coroutine.
        throw cancellation
    } catch (throwable: Throwable) {
        // Any other failure, including the error() for an unknown status, reports the wallet as
        // unavailable instead of propagating.
        false
    }
}
