package io.jalvolia.core.utilities.extensions

import android.view.View
import androidx.core.view.doOnNextLayout
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the view has been laid out again (after a request, or at once when nothing is pending). */
suspend fun View.awaitNextLayout() {
    if (!isLayoutRequested && isLaidOut) return
    suspendCancellableCoroutine { continuation -> doOnNextLayout { continuation.resume(Unit) } }
}
