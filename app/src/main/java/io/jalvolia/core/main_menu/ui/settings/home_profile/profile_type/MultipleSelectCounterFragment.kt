/*
 * Reads the Property and the save-button text from its arguments and builds a counter row per item
 * of the property's list. Each edit is reported through the host activity's
 * HomeProfileSaveListener. A count lives both in its row's TextView and in its item's value. Every
 * "-" or "+" tap sends the whole group as a non-main save, and the save button sends the same
 * patches with isMainCtaClick true. onCreate throws without a Property under "property", which
 * newInstance supplies.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.databinding.FragmentMultipleSelectCounterBinding
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileSaveListener
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileUtility
import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile
import io.jalvolia.eliqmodels.home_profile.Property
import kotlin.math.roundToInt

/**
 * Editor of a group of counted items (a counter Property whose list holds them, e.g. the cooking
 * appliances): a row per item with its count, "-" and "+" within the item's limits. The save button
 * sends each item's count at "<group>/<item>".
 */
@AndroidEntryPoint(BaseFragment::class)
class MultipleSelectCounterFragment : Hilt_MultipleSelectCounterFragment(), View.OnClickListener {
    override val trackableScreen: Screen? = null

    private lateinit var property: Property
    private lateinit var btnText: String
    private var _binding: FragmentMultipleSelectCounterBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window checkNotNull throws.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var mCallback: HomeProfileSaveListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        property = requireArguments().getSerializable("property") as? Property
            ?: throw Exception("Property required in ${this::class.java.name}")
        btnText = requireArguments().getString("btnText", translation.common.button_save)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity has to implement HomeProfileSaveListener, or this cast throws on
        // attach.
        mCallback = context as HomeProfileSaveListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMultipleSelectCounterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        property.list.orEmpty().forEach { item -> binding.llCounter.addView(counterRow(item)) }
        binding.btnSave.text = btnText
        binding.btnSave.setOnClickListener(this)
    }

    private fun counterRow(item: Property): View {
        // An item without limits is floored at 0 and has no upper bound short of Int.MAX_VALUE.
        val min = item.limits?.min?.roundToInt() ?: 0
        val max = item.limits?.max?.roundToInt() ?: Int.MAX_VALUE
        val row = LinearLayout(requireContext()).apply { gravity = Gravity.CENTER_VERTICAL }
        val name = TextView(requireContext()).apply {
            text = HomeProfileUtility.getTranslatedValue(item.key, translation)
            TextViewCompat.setTextAppearance(this, R.style.eliqBodyRegularText)
        }
        val count = TextView(requireContext()).apply {
            // The value's text is parsed as a double and rounded, so 2.0 shows as 2. A missing or
            // unparsable value shows min.
            text = (item.value?.toString()?.toDoubleOrNull()?.roundToInt() ?: min).toString()
            TextViewCompat.setTextAppearance(this, R.style.eliqLinkText)
        }
        fun button(label: String, change: Int) = MaterialButton(requireContext()).apply {
            text = label
            setOnClickListener {
                // The current count is read back from the TextView. With min 0, max 3 and a count
                // of 3, "+" keeps 3 but still saves.
                val value = (count.text.toString().toInt() + change).coerceIn(min, max)
                count.text = value.toString()
                // Writing the value into the item keeps saveData in step with what the row shows.
                item.value = value
                saveData(false)
            }
        }
        // The name takes the row's free width (weight 1), which pushes the buttons and the count
        // to the end.
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(button("-", -1))
        row.addView(count)
        row.addView(button("+", 1))
        return row
    }

    override fun onClick(view: View?) = saveData(true)

    private fun saveData(isMainCtaClick: Boolean) {
        // An item never set is sent as its min, or as 0 without limits, so each patch list covers
        // every item of the group.
        val data = property.list.orEmpty().map { item ->
            PatchHomeProfile("replace", "${property.key}/${item.key}", item.value ?: item.limits?.min?.roundToInt() ?: 0)
        }
        mCallback.onClick(data, isMainCtaClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(property: Property, btnText: String) = MultipleSelectCounterFragment().apply {
            arguments = Bundle().apply {
                putSerializable("property", property)
                putString("btnText", btnText)
            }
        }
    }
}
