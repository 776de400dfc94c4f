/*
 * Horizontal status view that shows a translated label and the small icon for the current
 * EvStatus. The label also serves as the view's content description.
 */
package io.jalvolia.core.ev.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.databinding.EvStatusHorizontalViewBinding
import io.jalvolia.core.ev.domain.model.EvStatus

@AndroidEntryPoint(EvStatusView::class)
class EvStatusHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_EvStatusHorizontal(context, attrs, defStyleAttr) {

    private var binding: EvStatusHorizontalViewBinding

    init {
        binding =
            EvStatusHorizontalViewBinding.inflate(LayoutInflater.from(context), this, true)
        isClickable = false
        // This runs after binding is assigned because the overridden setStatus writes into it. It
        // draws the default status held by the base view.
        setStatus(evStatus)
    }

    override fun setStatus(evStatus: EvStatus) {
        super.setStatus(evStatus)
        val text = getTranslatedText(evStatus)
        binding.txtLabel.text = text
        binding.ivIcon.setBackgroundResource(getSmallIcon(evStatus))
        contentDescription = text
    }
}
