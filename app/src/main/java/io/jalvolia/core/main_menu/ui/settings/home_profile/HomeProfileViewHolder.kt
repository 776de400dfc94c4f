/*
 * Binds one home-profile Property into a list row, with the title and icon taken from
 * HomeProfileUtility. When nothing is filled in, the row shows only the add button. Otherwise it
 * shows a text summary: scalar values are formatted by their runtime type, and counter groups show
 * the translated keys of items with a positive count. Tapping the row passes the item to the
 * listener.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile

import android.view.View

import io.jalvolia.core.R
import io.jalvolia.core.databinding.HomeProfileListItemBinding
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.eliqmodels.home_profile.Property

import kotlin.math.roundToInt

class HomeProfileViewHolder(val binding: HomeProfileListItemBinding) :
    BaseViewHolder(binding.root) {

    fun bindData(
        item: Property,
        addTranslation: String,
        mOnClickListener: OnListItemInteractionListener
    ) {
        binding.apply {
            tvTitle.text = HomeProfileUtility.getTitleText(item, translation)
            ivItem.setImageResource(HomeProfileUtility.getIcon(item.key))
            btnAdd.text = addTranslation
            val list = item.list ?: listOf()
            // An empty list counts as all null, so a plain property with a null value shows the
            // add button.
            if (item.value == null && list.all { it.value == null }) {
                tvName.remove()
                btnAdd.show()
            } else {
                // Values that are not numeric fall back to 0. The rounded number is shown only in
                // the Double branch, where 2.6 becomes 3.
                val roundedValue = try {
                    item.value.toString().toDouble().roundToInt()
                } catch (e: Exception) {
                    0
                }
                tvName.show()
                btnAdd.remove()
                if (list.isEmpty()) {
                    // Only living_area gets a unit. For other keys, trim drops the trailing space,
                    // so 3.0 shows "3".
                    val measurement =
                        if (item.key == "living_area") root.context.resources.getString(
                            R.string.areaUnit
                        ) else
                            ""

                    "$roundedValue $measurement".trim()
                        .also { result ->
                            when (item.value) {
                                is String -> tvName.text = HomeProfileUtility.getValue(item, translation)
                                is Double -> tvName.text = result
                                is Int -> tvName.text = item.value.toString()
                                is ArrayList<*> -> tvName.text =
                                    HomeProfileUtility.getArrayValue(
                                        item.value as ArrayList<String>,
                                        translation
                                    )
                            }

                        }
                } else {
                    // An item counts only when its value rounds to at least 1, so 0.4 and
                    // non-numeric values are dropped. For example, fridges=2 and freezers=0 show
                    // only the translated "fridges".
                    val tempList =
                        list.filter {
                            val roundedVal = try {
                                it.value.toString().toDouble().roundToInt()
                            } catch (e: Exception) {
                                0
                            }
                            roundedVal > 0
                        }
                    tvName.text =
                        tempList.joinToString(transform = {
                            HomeProfileUtility.getTranslatedValue(it.key, translation)
                        })

                    // When every item is filtered out, the row goes back to the add state even
                    // though the earlier check found non-null values.
                    if (tempList.isEmpty()) {
                        tvName.visibility = View.GONE
                        btnAdd.visibility = View.VISIBLE
                    }
                }
            }
            itemView.setOnClickListener { mOnClickListener.onListItemInteraction(item) }
        }
    }
}
