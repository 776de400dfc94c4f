package io.jalvolia.analytics.events

import android.os.Bundle

/**
 * An event as the trackers receive it: [name] is the event name, and [toBundle] gives the event's
 * own parameters plus its [version].
 */
abstract class AnalyticsEvent(
    val name: String,
    val version: Int
) {
    /**
     * The event's own parameters. Events without any keep this empty bundle.
     */
    open val customParameters: Bundle
        get() = Bundle()

    /**
     * A fresh copy on each call, so a tracker that adds to it leaves the event unchanged.
     */
    fun toBundle(): Bundle = Bundle(customParameters).apply {
        putInt("version", version)
    }
}
