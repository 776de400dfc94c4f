/*
 * Base LinearLayout for the EV status views. It stores the current status and maps each EvStatus
 * to a translated label and to a small or large drawable. Subclasses override setStatus, call
 * super to record the status, and then apply the text and icon from these helpers.
 */
package io.jalvolia.core.ev.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.R
import io.jalvolia.core.ev.domain.model.EvStatus
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import javax.inject.Inject

@AndroidEntryPoint(LinearLayout::class)
abstract class EvStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : Hilt_EvStatusView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var getTranslationUseCase: GetTranslationUseCase

    /**
     * Fetched once, on first access, so getTranslationUseCase must already be injected before any
     * label is read.
     */
    val translation by lazy {
        getTranslationUseCase().ev_status
    }

    /**
     * Starts as OFFLINE, which is what subclasses draw from their init until setStatus is called
     * with another value.
     */
    protected var evStatus = EvStatus.OFFLINE

    open fun setStatus(evStatus: EvStatus) {
        this.evStatus = evStatus
    }

    /**
     * The when has no else branch, so each EvStatus value needs its own entry here and in both
     * icon maps.
     */
    protected fun getTranslatedText(evStatus: EvStatus): String {
        return when (evStatus) {
            EvStatus.OFFLINE -> translation.evStatusOffline
            EvStatus.NOT_PLUGGED_IN -> translation.evStatusNotPluggedIn
            EvStatus.PLUGGED_IN -> translation.evStatusPluggedIn
            EvStatus.CHARGING -> translation.evStatusCharging
            EvStatus.SMART_CHARGING -> translation.evStatusSmartCharging
        }
    }

    /**
     * OFFLINE and NOT_PLUGGED_IN share one drawable, as do PLUGGED_IN and CHARGING, while
     * SMART_CHARGING has its own. getLargeIcon follows the same grouping.
     */
    protected fun getSmallIcon(evStatus: EvStatus): Int {
        return when (evStatus) {
            EvStatus.OFFLINE -> R.drawable.ev_illustration_small_2
            EvStatus.NOT_PLUGGED_IN -> R.drawable.ev_illustration_small_2
            EvStatus.PLUGGED_IN -> R.drawable.ev_illustration_small_3
            EvStatus.CHARGING -> R.drawable.ev_illustration_small_3
            EvStatus.SMART_CHARGING -> R.drawable.smartcharge_small
        }
    }

    protected fun getLargeIcon(evStatus: EvStatus): Int {
        return when (evStatus) {
            EvStatus.OFFLINE -> R.drawable.ev_illustration_large_2
            EvStatus.NOT_PLUGGED_IN -> R.drawable.ev_illustration_large_2
            EvStatus.PLUGGED_IN -> R.drawable.ev_illustration_large_3
            EvStatus.CHARGING -> R.drawable.ev_illustration_large_3
            EvStatus.SMART_CHARGING -> R.drawable.smartcharge_large
        }
    }
}
