/*
 * A custom LinearLayout row that shows one meter reading: the value rounded and formatted for the
 * locale, a translated status whose text colour depends on the status, and either an icon drawable
 * or a position number. Hilt injects the translation, and the row layout is inflated when the view
 * is constructed. Callers fill the row through initData, which runs the three helpers.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.R
import io.jalvolia.core.databinding.MeterHistoryRowBinding
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterStatus
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterValues
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.eliqmodels.translation.Translation
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint(LinearLayout::class)
class MeterHistoryItemView(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_MeterHistoryItemView(context, attrs) {
    @Inject
    lateinit var translation: Translation

    /**
     * The layout is inflated with attachToParent set to true, so its views become children of this
     * LinearLayout as soon as the view is built.
     */
    private val binding = MeterHistoryRowBinding.inflate(LayoutInflater.from(context), this, true)

    fun initData(data: MeterValues, position: Int) {
        // The value is rounded before formatting, so 1234.6 becomes 1235 and then "1,235" in an
        // English locale; a NaN value makes roundToInt throw.
        binding.tvRead.text = NumberFormat.getNumberInstance().format(data.value.roundToInt())
        binding.status.text = getTranslatedStatus(data.status)
        binding.status.setTextColor(getStatusColor(data.status))
        setIcon(data.icon, position)
    }

    /**
     * Only one of the two icon views is used: a drawable resource if one is given, otherwise the
     * text view showing the row's position.
     */
    private fun setIcon(iconDrawable: Int?, position: Int) {
        if (iconDrawable != null) {
            binding.ivIcon.setBackgroundResource(iconDrawable)
            binding.tvIcon.remove()
        } else {
            binding.ivIcon.remove()
            binding.tvIcon.show()
            binding.tvIcon.text = position.toString()
        }
    }

    /**
     * The when has no else branch, so adding a MeterStatus value stops this from compiling until
     * it has a mapping.
     */
    private fun getTranslatedStatus(status: MeterStatus): String =
        translation.meter_reads_history.let {
            when (status) {
                MeterStatus.ACCEPTED -> it.statusAccepted
                MeterStatus.PENDING -> it.statusPending
                MeterStatus.REMOVED -> it.statusRemoved
                MeterStatus.UNKNOWN -> it.statusUnknown
                MeterStatus.ERROR -> it.statusError
            }
        }

    /**
     * Only ACCEPTED gets its own colour; every other status shares meterReadOtherStatus.
     */
    private fun getStatusColor(status: MeterStatus) = ContextCompat.getColor(
        context,
        when (status) {
            MeterStatus.ACCEPTED -> R.color.meterReadAcceptedStatus
            else -> R.color.meterReadOtherStatus
        }
    )
}
