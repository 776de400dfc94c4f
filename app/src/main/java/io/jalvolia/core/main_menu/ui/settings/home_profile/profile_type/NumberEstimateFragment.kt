/*
 * Lets the user set an annual energy estimate in a dialog through a seek bar and a linked text
 * field, then hands the Estimate to the hosting context. onCreate reads the arguments written by
 * newInstance, and onAttach casts the host to EstimateSaveListener. onViewCreated fills the static
 * texts, then a coroutine fetches the upper bound and only afterwards wires up the inputs. Both
 * inputs write into the shared property, whose energyWh holds 1000 times the number shown. The
 * save button passes that object to the listener.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type

import io.jalvolia.core.base.BasicTranslatedDialogFragment
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.connect_meter.domain.usecase.YearlyEstimateUseCase
import io.jalvolia.core.databinding.FragmentNumberEstimateBinding
import io.jalvolia.core.main_menu.home_profile_setup.EstimateSaveListener
import io.jalvolia.core.utilities.extensions.toIntValue
import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.eliqmodels.fuel.FuelType
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@AndroidEntryPoint(BasicTranslatedDialogFragment::class)
class NumberEstimateFragment : Hilt_NumberEstimateFragment(), View.OnClickListener {
    override val trackableScreen: Screen? = null

    @Inject
    lateinit var yearlyEstimateUseCase: YearlyEstimateUseCase

    private var _binding: FragmentNumberEstimateBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, so it may
     * only be used while the view exists.
     */
    internal val binding: FragmentNumberEstimateBinding get() = checkNotNull(_binding)

    private lateinit var mCallback: EstimateSaveListener

    private lateinit var btnText: String

    /**
     * Shared with the text watchers and, through saveData, with the listener. It stays null for a
     * new estimate until initView creates a default, so a click before the upper bound has loaded
     * saves nothing.
     */
    var property: Estimate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            // Android 13 adds a typed getSerializable overload. Older versions use the untyped one
            // with a safe cast, so a value of the wrong type becomes null.
            property = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("estimate", Estimate::class.java)
            } else {
                getSerializable("estimate") as? Estimate
            }
            // Bundle.getString falls back to the translated save label only when the key is
            // missing or holds null.
            btnText = requireArguments().getString(
                "btnText",
                translation.common.button_save
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentNumberEstimateBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var unitText = ""
    private var unitTextMaxValue = "+"

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(translation.annual_consumption.add_title)

        val unit = getString(R.string.energyUnit)
        val energyText = "${property?.getEnergyKWh()} $unit"

        // A missing energyWh switches both texts to their no-data variants and hides tvValue, so
        // the energyText built above is never shown in that case.
        binding.tvDescription.text = if (property?.energyWh == null)
            translation.annual_consumption.add_estimation_prefix_no_data
        else
            translation.annual_consumption.add_estimation_prefix

        binding.tvValue.isVisible = property?.energyWh != null
        binding.tvValue.text = energyText

        binding.tvSubDescription.text = if (property?.energyWh == null)
            translation.annual_consumption.add_estimation_suffix_no_data
        else
            translation.annual_consumption.add_estimation_suffix

        binding.btnSave.text = btnText
        binding.btnSave.setOnClickListener(this)

        // The inputs are configured only after the suspend call returns. Scoping the coroutine to
        // viewLifecycleOwner cancels it when the view is destroyed, so initView never reaches a
        // cleared binding. A null bound falls back to 30000, with min 0 and step 1.
        viewLifecycleOwner.lifecycleScope.launch {
            val max = yearlyEstimateUseCase.fetchYearlyEstimateUpperBoundKWh() ?: 30000

            initView(unit, 0, max, 1)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails early if the host does not implement EstimateSaveListener, because saveData relies
        // on mCallback.
        mCallback = try {
            context as EstimateSaveListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MyInterface ")
        }
    }

    private fun initView(unit: String, min: Int, max: Int, step: Int) {
        // The stored energy is rounded to a whole number for the controls, so 4523.6 becomes 4524.
        // An absent estimate starts at 0.
        val energy = property?.getEnergyKWh() ?: 0.0
        val propertyValue = energy.toString().toDouble().roundToInt()

        // Without an incoming estimate, a fresh one is created with the previous calendar year, so
        // later edits always have an object to write into.
        if (property == null) {
            property = Estimate(
                0,
                FuelType.ELECTRICITY.remoteName,
                "user",
                "consumption",
                LocalDateTime.now().minusYears(1).year,
            )
        }

        initSeekBar(max, step, propertyValue)

        //Text field config
        initTextField(propertyValue, min, max)

        initUnitField(unit, propertyValue, max)
    }

    private fun initUnitField(unit: String, propertyValue: Int, max: Int) {
        if (unit.isNotEmpty()) {
            unitText = " $unit"
            unitTextMaxValue = "+ $unit"


            setUnitField(propertyValue, max)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initTextField(propertyValue: Int, min: Int, max: Int) {
        binding.apply {
            tvSeekBar
                .setText(propertyValue.toString())

            // Normalises the text after each edit. With max 30000, "45000" becomes "30000", empty
            // or negative text becomes the min, and "007" becomes "7". Each replace fires the
            // watchers again with the corrected text, so the second watcher ends up storing the
            // clamped value. The suffix is chosen from v as read before clamping, and any value at
            // or above max still selects the plus variant.
            tvSeekBar.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val v = s.toIntValue(min)

                    if (v > max) s?.replace(0, s.length, max.toString())
                    else if (s.isNullOrEmpty() || v < min)
                        s?.replace(0, s.length, min.toString())

                    // Strip leading zeros
                    if (s != null && s.startsWith("0") && s.length >= 2)
                        s.replace(0, s.length, s.toString().toInt().toString())

                    setUnitField(v, max)
                }
            })

            tvSeekBar
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        val v = p0.toIntValue(min)
                        // Save is enabled only for positive values. The value is stored as 1000
                        // times the input, so 2500 becomes 2500000, and it is mirrored to the seek
                        // bar, animated from API 24.
                        binding.btnSave.isEnabled = v > 0

                        property?.energyWh = v * 1000

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            seekBar.setProgress(v, true)
                        else
                            seekBar.progress = v
                    }

                    override fun afterTextChanged(p0: Editable?) {
                    }
                })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initSeekBar(max: Int, step: Int, propertyValue: Int) {
        binding.apply {
            // The seek bar covers 0 to max and starts at the same value as the text field. Its
            // listener receives the binding and this fragment.
            seekBar.max = max
            seekBar.incrementProgressBy(step)
            seekBar.progress = propertyValue

            seekBar.setOnSeekBarChangeListener(
                NumberEstimateSeekBarListener(
                    step,
                    this,
                    this@NumberEstimateFragment,
                )
            )
        }
    }

    override fun onClick(view: View?) {
        saveData(true)
    }

    @SuppressLint("SetTextI18n")
    internal fun setUnitField(propertyValue: Int, maxValue: Int) {
        // A value at or above the bound shows the plus suffix, so 30000 of 30000 gives
        // unitTextMaxValue. Until initUnitField runs with a non-empty unit, the defaults of an
        // empty suffix and "+" apply.
        binding.inputNumberLayout.suffixText =
            if (propertyValue >= maxValue) unitTextMaxValue else unitText
    }

    internal fun saveData(save: Boolean) {
        // Does nothing while property is null; otherwise it forwards the estimate and the save
        // flag to the host.
        property?.let {
            mCallback.onEstimateClick(it, save)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding on to the destroyed view
        // hierarchy.
        _binding = null
    }


    companion object {
        @JvmStatic
        fun newInstance(property: Estimate?, btnText: String) = NumberEstimateFragment().apply {
            arguments = Bundle().apply {
                putSerializable("estimate", property)
                putString("btnText", btnText)
            }
        }
    }
}
