/*
 * Reads the Property and the button text from its arguments, then sets a seek bar and a number
 * field from the property's limits and value. Seek-bar drags write snapped values into the field,
 * which carries a NumberSelectTextWatcher built with the limits, this fragment and the binding.
 * setUnitField picks the suffix, adding "+" at the maximum. The save button sends one replace
 * patch through the host's HomeProfileSaveListener with isMainCtaClick true.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BasicTranslatedDialogFragment
import io.jalvolia.core.databinding.FragmentNumberSelectBinding
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileSaveListener
import io.jalvolia.core.utilities.extensions.toIntValue
import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile
import io.jalvolia.eliqmodels.home_profile.Property
import kotlin.math.roundToInt

/**
 * Number editor for one Property within its limits: a seek bar and a number field kept in step
 * (NumberSelectTextWatcher). The save button sends the value; a property without one takes the
 * number shown.
 */
@AndroidEntryPoint(BasicTranslatedDialogFragment::class)
class NumberSelectFragment : Hilt_NumberSelectFragment(), View.OnClickListener {
    override val trackableScreen: Screen? = null

    /**
     * Null when the argument is missing or not a Property, and onClick then sends nothing.
     */
    var property: Property? = null
    private lateinit var btnText: String
    private var _binding: FragmentNumberSelectBinding? = null
    private val binding get() = checkNotNull(_binding)
    private lateinit var mCallback: HomeProfileSaveListener
    private var unitText = ""
    /**
     * The suffix used at or above the maximum. For keys other than living_area it stays "+" alone,
     * with an empty unitText.
     */
    private var unitTextMaxValue = "+"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        property = requireArguments().getSerializable("property") as? Property
        btnText = requireArguments().getString("btnText", translation.common.button_save)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as HomeProfileSaveListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNumberSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val limits = property?.limits
        val min = limits?.min?.roundToInt() ?: 0
        // Without limits the range is 0 to 100 in steps of 1. A step below 1 is raised to 1, so
        // the snapping below never divides by zero.
        val max = limits?.max?.roundToInt() ?: 100
        val step = limits?.step?.roundToInt()?.coerceAtLeast(1) ?: 1
        // An out-of-range value is clamped, so 250 with max 200 shows 200. A missing or
        // non-numeric value shows min.
        val value = property?.value?.toString()?.toDoubleOrNull()?.roundToInt()?.coerceIn(min, max) ?: min
        if (property?.key == "living_area") {
            unitText = " " + getString(R.string.areaUnit)
            unitTextMaxValue = "+" + unitText
        }
        // Only the top of the seek bar is set. min is applied where progress is turned into the
        // field's value.
        binding.seekBar.max = max
        binding.seekBar.progress = value
        binding.tvSeekBar.setText(value.toString())
        setUnitField(value, max)
        binding.tvSeekBar.addTextChangedListener(NumberSelectTextWatcher(min, max, this, binding))
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Snaps down to a multiple of step, then raises the result to min. Progress 47
                // with step 5 gives 45, and progress 2 with min 10 gives 10. Only drags by the
                // user write the field.
                if (fromUser) binding.tvSeekBar.setText((progress / step * step).coerceAtLeast(min).toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        binding.btnSave.text = btnText
        binding.btnSave.setOnClickListener(this)
    }

    internal fun setUnitField(propertyValue: Int, maxValue: Int) {
        // The comparison is >=, so a value at the top of the range reads as "that much or more",
        // e.g. living_area at max shows "+" followed by the area unit.
        binding.inputNumberLayout.suffixText = if (propertyValue >= maxValue) unitTextMaxValue else unitText
    }

    override fun onClick(view: View?) {
        val property = property ?: return
        // Only a null value is filled from the field's text, with the seek bar's progress passed
        // to toIntValue. A value already present is sent unchanged by this method.
        if (property.value == null) property.value = binding.tvSeekBar.text.toIntValue(binding.seekBar.progress)
        mCallback.onClick(listOf(PatchHomeProfile("replace", "properties/${property.key}", property.value)), true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(property: Property, btnText: String) = NumberSelectFragment().apply {
            arguments = Bundle().apply {
                putSerializable("property", property)
                putString("btnText", btnText)
            }
        }
    }
}
