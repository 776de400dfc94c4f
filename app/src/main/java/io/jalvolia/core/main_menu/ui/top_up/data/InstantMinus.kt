package io.jalvolia.core.main_menu.ui.top_up.data

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.toKotlinDuration

/** The time from [other] to this instant (negative when [other] is later). */
internal operator fun Instant.minus(other: Instant): Duration =
    java.time.Duration.between(other, this).toKotlinDuration()
