/*
 * Vertical counterpart of the horizontal status view, inflating its own layout and showing the
 * large icon instead of the small one.
 */
package io.jalvolia.core.ev.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import io.jalvolia.core.databinding.EvStatusVerticalViewBinding
import io.jalvolia.core.ev.domain.model.EvStatus

class EvStatusVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EvStatusView(context, attrs, defStyleAttr) {

    private var binding: EvStatusVerticalViewBinding

    init {
        binding =
            EvStatusVerticalViewBinding.inflate(LayoutInflater.from(context), this, true)
        isClickable = false
        // Must follow the binding assignment, since setStatus writes to it. The status shown is
        // the base view's default until a caller sets another.
        setStatus(evStatus)
    }

    override fun setStatus(evStatus: EvStatus) {
        super.setStatus(evStatus)
        val text = getTranslatedText(evStatus)
        binding.txtLabel.text = text
        binding.ivIcon.setBackgroundResource(getLargeIcon(evStatus))
        contentDescription = text
    }
}
