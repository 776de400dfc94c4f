/*
 * Reads the Property and the button text from its arguments, seeds a list of checked option values
 * from the property's current value, and adds one check box per possible value. Each toggle
 * updates that list, stores a copy as the property's value and sends one replace patch through the
 * host's HomeProfileSaveListener as a non-main save. The save button sends the same patch marked
 * as the main action.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import com.google.android.material.checkbox.MaterialCheckBox
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.databinding.FragmentMultipleSelectBinding
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileSaveListener
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileUtility
import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile
import io.jalvolia.eliqmodels.home_profile.Property

/**
 * Several-choice editor for one Property: a check box per option; the value is the list of the
 * options checked. Every change is kept at once; the save button saves.
 */
@AndroidEntryPoint(BaseFragment::class)
class MultipleSelectFragment : Hilt_MultipleSelectFragment(), View.OnClickListener {
    override val trackableScreen: Screen? = null

    private lateinit var property: Property
    private lateinit var btnText: String
    private var _binding: FragmentMultipleSelectBinding? = null
    private val binding get() = checkNotNull(_binding)
    private lateinit var mCallback: HomeProfileSaveListener
    /**
     * Holds the checked option values in the order they were checked, which is also the order they
     * are sent in.
     */
    private val selected = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        property = requireArguments().getSerializable("property") as? Property
            ?: throw Exception("Property required in ${this::class.java.name}")
        // The label falls back to the translated save text. Only a list value then seeds the
        // selection: any other value starts with nothing checked, and null entries are dropped.
        btnText = requireArguments().getString("btnText", translation.common.button_save)
        (property.value as? List<*>)?.mapNotNullTo(selected) { it?.toString() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity has to implement HomeProfileSaveListener, or this cast throws on
        // attach.
        mCallback = context as HomeProfileSaveListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMultipleSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        property.possible_values.forEach { option ->
            val checkBox = MaterialCheckBox(requireContext())
            checkBox.text = HomeProfileUtility.getValue(option, translation)
            TextViewCompat.setTextAppearance(checkBox, R.style.eliqBodyRegularText)
            // Set before the listener is attached, so restoring the checks sends no save.
            checkBox.isChecked = option.value in selected
            // Unchecking removes the value's first occurrence from the list.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) selected.add(option.value) else selected.remove(option.value)
                saveData(false)
            }
            binding.llCheckBox.addView(checkBox)
        }
        binding.btnSave.text = btnText
        binding.btnSave.setOnClickListener(this)
    }

    override fun onClick(view: View?) = saveData(true)

    private fun saveData(isMainCtaClick: Boolean) {
        // A copy is stored so that later toggles do not alter a list already handed to the
        // callback.
        property.value = selected.toList()
        mCallback.onClick(listOf(PatchHomeProfile("replace", "properties/${property.key}", property.value)), isMainCtaClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old views while the fragment lives on. binding throws
        // until the next onCreateView.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(property: Property, btnText: String) = MultipleSelectFragment().apply {
            arguments = Bundle().apply {
                putSerializable("property", property)
                putString("btnText", btnText)
            }
        }
    }
}
