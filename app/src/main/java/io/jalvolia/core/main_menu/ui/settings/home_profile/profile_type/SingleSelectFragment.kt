/*
 * Shows one home-profile property as a vertical list of radio buttons, one per possible value, and
 * reports the chosen value to the host through HomeProfileSaveListener. The property and the
 * button label arrive as arguments from newInstance and are read in onCreate, and the host
 * listener is bound in onAttach. The buttons are built after the view is created. Picking an
 * option writes into the shared property object and sends a save right away. The main button sends
 * the same save again, flagged as the main action.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.databinding.FragmentSingleSelectBinding
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileSaveListener
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileUtility
import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile
import io.jalvolia.eliqmodels.home_profile.PossibleValue
import io.jalvolia.eliqmodels.home_profile.Property

@AndroidEntryPoint(BaseFragment::class)
class SingleSelectFragment : Hilt_SingleSelectFragment(), CompoundButton.OnCheckedChangeListener,
    RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Mutated in place on each selection, so its value is always what saveData sends.
     */
    private lateinit var property: Property
    private lateinit var btnText: String

    private var _binding: FragmentSingleSelectBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var mCallback: HomeProfileSaveListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed overload exists only from API 33; older versions use the untyped call and a
        // safe cast.
        val propertyObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("property", Property::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("property") as? Property
        }
        // A missing or wrongly typed "property" argument fails fragment creation instead of
        // leaving the lateinit field unset.
        if (propertyObject is Property) {
            property = propertyObject
        } else {
            throw Exception("Property required in ${this::class.java.name}")
        }
        // Falls back to the translated save label when no "btnText" argument was supplied.
        btnText = requireArguments().getString("btnText", translation.common.button_save)
    }

    companion object {
        @JvmStatic
        fun newInstance(property: Property, btnText: String) =
            SingleSelectFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putSerializable("property", property)
                    putString("btnText", btnText)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSingleSelectBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createRadioButton()
        binding.btnSave.text = btnText
        binding.btnSave.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement HomeProfileSaveListener; otherwise attaching fails with a
            // ClassCastException.
            mCallback = context as HomeProfileSaveListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MyInterface ")
        }
    }

    private fun createRadioButton() {
        val list: List<PossibleValue> = property.possible_values
        // Each button's id is its index in possible_values, and onCheckedChanged(RadioGroup, Int)
        // relies on that. For example, the third option gets id 2, and checking it sets
        // property.value to possible_values[2].value.
        val radioButtons: Array<MaterialRadioButton?> = arrayOfNulls(list.size)
        val radioGroup = RadioGroup(requireContext())

        // The colours pair by position with the states below: unchecked uses darkPrimaryText and
        // checked uses activeRadioButton.
        val colorsList = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.darkPrimaryText),
            ContextCompat.getColor(requireContext(), R.color.activeRadioButton)
        )
        // Define the states
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), // Unchecked state
            intArrayOf(android.R.attr.state_checked) // Checked state
        )
        radioGroup.orientation = LinearLayout.VERTICAL
        for (index in list.indices) {
            radioButtons[index] = MaterialRadioButton(requireContext())
            val value = " ${
                HomeProfileUtility.getValue(list[index], translation)
            }"
            with(radioButtons[index]) {
                this?.text = value
                this?.id = index
                TextViewCompat.setTextAppearance(this!!, R.style.eliqBodyRegularText)
                this.buttonTintList = ColorStateList(states, colorsList)
                // Pre-checks the option whose value equals the current property value. A null
                // value leaves every option unchecked.
                if (property.value != null && property.value == list[index].value) {
                    this.isChecked = true
                    TextViewCompat.setTextAppearance(this, R.style.eliqLinkText)
                    this.setTextColor(
                        ContextCompat
                            .getColor(requireContext(), R.color.darkPrimaryText)
                    )
                }
                this.setOnCheckedChangeListener(this@SingleSelectFragment)
                radioGroup.addView(this)
            }
        }
        binding.llRadioButton.addView(radioGroup)
        // Attached only after all buttons are added, so pre-checking an option during construction
        // does not trigger a save.
        radioGroup.setOnCheckedChangeListener(this@SingleSelectFragment)
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Each new selection is saved immediately, not as the main action.
        property.value = property.possible_values[checkedId].value
        saveData(false)
    }

    /**
     * Runs for both the newly checked and the newly unchecked button. setTextAppearance replaces
     * the text colour, so the colour is set again afterwards.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            TextViewCompat.setTextAppearance(button, R.style.eliqLinkText)
        } else {
            TextViewCompat.setTextAppearance(button, R.style.eliqBodyRegularText)
        }
        button.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.darkPrimaryText
            )
        )
    }

    override fun onClick(view: View?) {
        // The main button resends the current value, marked as the main action.
        saveData(true)
    }

    override val trackableScreen: Screen? = null

    /**
     * Builds a single "replace" operation at path "properties/<key>". The value may be null if
     * nothing was ever selected.
     */
    private fun saveData(isMainCtaClick: Boolean) {
        val data = listOf(
            PatchHomeProfile(
                "replace",
                "properties/${property.key}",
                property.value
            )
        )
        mCallback.onClick(data, isMainCtaClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }
}
