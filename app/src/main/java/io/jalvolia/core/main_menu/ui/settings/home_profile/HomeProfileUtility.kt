/*
 * Maps home-profile keys to icons and translated display text, and flattens a HomeProfile.Data
 * into Property rows for the settings list. The icon functions first turn a key into a private
 * Type with typeOf and then switch on it, and unmatched keys fall to a default icon. The text
 * helpers look keys up in the Translation's home_profile_options map and return the key itself
 * when it is absent. getProperties passes the "properties" group through unchanged and wraps every
 * other group in one synthetic counter Property.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile

import android.content.Context

import io.jalvolia.core.R
import io.jalvolia.eliqmodels.home_profile.HomeProfile
import io.jalvolia.eliqmodels.home_profile.Limits
import io.jalvolia.eliqmodels.home_profile.PossibleValue
import io.jalvolia.eliqmodels.home_profile.Property
import io.jalvolia.eliqmodels.translation.Translation

object HomeProfileUtility {
    /**
     * String values for Property.type; getProperties assigns MULTIPLE_SELECT_COUNTER to the groups
     * it builds.
     */
    object DataType {
        const val NUMBER = "number"
        const val SINGLE_SELECT = "single_select"
        const val MULTIPLE_SELECT = "multiple_select"
        const val MULTIPLE_SELECT_COUNTER = "multiple_select_counter"
    }

    /**
     * Each key is the exact model string matched in typeOf, and keys must stay distinct, because a
     * key shared by two constants resolves to OTHER.
     */
    private enum class Type(val key: String) {
        //setting
        OWNERSHIP_TYPE("property_ownership_type"),
        HOUSE_TYPE("house_type"),
        LIVING_AREA("living_area"),

        //details
        PERSONS("persons"),
        BEDROOMS("bedrooms"),
        LIGHTNING_TYPE_HOUSING("lightning_type_housing"),

        //heating
        HEATING_TYPE_PRIMARY("heating_type_primary"),
        HEATING_TYPE_OTHER("heating_type_other"),
        HOTWATER_TYPE("hotwater_type"),

        //fridge details
        FRIDGES("fridges"),
        FREEZERS("freezers"),
        FRIDGE_FREEZERS("fridge_freezers"),
        FRIDGE_FREEZER("fridge_freezer"),
        FRIDGES_AND_FREEZERS("fridges_and_freezers"),

        //appliance details
        DISHWASHERS("dishwashers"),
        WASHING_MACHINES("washing_machines"),
        WASHING("washing"),
        DRYERS("dryers"),
        GAS_STOVES("gas_stoves"),
        GAS_OVENS("gas_ovens"),
        ELECTRIC_STOVES("electric_stoves"),
        ELECTRIC_OVENS("electric_ovens"),
        MICROWAVES("microwaves"),
        COOKING("cooking"),

        //extra appliances
        CONSUMER_ELECTRONICS("consumer_electronics"),
        LIGHTNING("lightning"),
        LIGHTING("lighting"),
        ALWAYS_ON("always_on"),

        //disaggregation
        WATER_HEATING("water_heating"),
        HEATING("heating"),

        APPLIANCES("appliances"),

        EV("electric_vehicle"),
        SAUNA("sauna"),

        OTHER("other")
    }

    /**
     * Returns a drawable id for the settings row. OTHER and any key without a case get the extras
     * icon, for example "dryers" gives DRYERS, which gives the appliances icon.
     */
    fun getIcon(key: String): Int {
        val result = typeOf(key)
        return when (result) {
            Type.OWNERSHIP_TYPE -> R.drawable.home_profile_ownership
            Type.HOUSE_TYPE -> R.drawable.home_profile_home
            Type.LIVING_AREA -> R.drawable.home_profile_size
            Type.PERSONS -> R.drawable.home_profile_people
            Type.BEDROOMS -> R.drawable.home_profile_bedrooms
            Type.LIGHTNING_TYPE_HOUSING -> R.drawable.home_profile_lights
            Type.HEATING_TYPE_PRIMARY,
            Type.HEATING_TYPE_OTHER -> R.drawable.home_profile_heating
            Type.HOTWATER_TYPE -> R.drawable.home_profile_water
            Type.COOKING,
            Type.GAS_STOVES,
            Type.GAS_OVENS,
            Type.ELECTRIC_OVENS,
            Type.ELECTRIC_STOVES,
            Type.MICROWAVES -> R.drawable.home_profile_cooking
            Type.WASHING,
            Type.DISHWASHERS,
            Type.WASHING_MACHINES,
            Type.DRYERS,
            Type.APPLIANCES -> R.drawable.home_profile_appliances
            Type.FRIDGES,
            Type.FREEZERS,
            Type.FRIDGE_FREEZERS,
            Type.FRIDGE_FREEZER,
            Type.FRIDGES_AND_FREEZERS -> R.drawable.home_profile_fridge
            else -> R.drawable.home_profile_extras
        }
    }

    /**
     * Most branches yield a drawable name that is resolved at runtime, and only SAUNA yields a
     * compiled id. For example, "microwaves" becomes "disaggregation_cooking", which is then
     * passed to getIconRes.
     */
    fun getBreakdownIcon(context: Context, key: String): Int {
        val result = typeOf(key)
        return when (result) {
            Type.WATER_HEATING,
            Type.HOTWATER_TYPE -> "disaggregation_water"
            Type.COOKING,
            Type.GAS_STOVES,
            Type.GAS_OVENS,
            Type.ELECTRIC_OVENS,
            Type.ELECTRIC_STOVES,
            Type.MICROWAVES -> "disaggregation_cooking"
            Type.WASHING,
            Type.DISHWASHERS,
            Type.WASHING_MACHINES,
            Type.DRYERS -> "disaggregation_laundry"
            Type.FRIDGES,
            Type.FREEZERS,
            Type.FRIDGE_FREEZERS,
            Type.FRIDGE_FREEZER -> "disaggregation_fridge"
            Type.LIGHTNING,
            Type.LIGHTING -> "disaggregation_lights"
            Type.HEATING -> "disaggregation_heating"
            Type.ALWAYS_ON -> "disaggregation_standby"
            Type.CONSUMER_ELECTRONICS -> "disaggregation_electronics"
            Type.EV -> "disaggregation_ev"
            Type.SAUNA -> R.drawable.disaggregation_sauna
            else -> {
                "disaggregation_other"
            }
        }.let {
            // Names are resolved to drawable ids at runtime
            if (it is String)
                // getIdentifier returns 0 when the package has no drawable by that name, so a
                // missing resource gives 0 instead of an exception.
                getIconRes(context, it)
            else
                it as Int
        }
    }


    // Falls back to OTHER when no type or more than one type has the key
    private fun typeOf(key: String): Type =
        Type.values().let { types ->
            var result: Type? = null
            var resultExists = false
            for (type in types) {
                if (type.key == key) {
                    // A second match clears the result and stops the scan, so the null reaches the
                    // elvis below.
                    if (resultExists) {
                        result = null
                        break
                    }
                    result = type
                    resultExists = true
                }
            }
            result
        } ?: Type.OTHER

    private fun getIconRes(context: Context, key: String) =
        context.resources.getIdentifier(key, "drawable", context.packageName)

    /**
     * Translates the property key, so a key with no translation shows as the raw key.
     */
    fun getTitleText(item: Property, translation: Translation): String {
        return getTranslatedValue(item.key, translation)
    }

    fun getValue(item: PossibleValue, translation: Translation): String {
        return getTranslatedValue(item.value, translation)
    }

    /**
     * Looks for a possible value equal to the current value. If one exists, it shows the
     * translation of the value, or the possible value's name when the translation equals the value
     * (for example, "rent" with no "rent" entry shows that option's name). With no match it shows
     * value.toString(), which is "null" for a null value.
     */
    fun getValue(item: Property, translation: Translation): CharSequence {
        val otherValue = item.possible_values.find { it.value == item.value }
        return otherValue?.let {
            getTranslatedValue(item.value.toString(), translation).takeIf { str ->
                str != item.value
            } ?: it.name
        } ?: item.value.toString()
    }


    /**
     * Keys missing from home_profile_options come back unchanged, and the other text helpers rely
     * on this fallback.
     */
    fun getTranslatedValue(key: String, translation: Translation): String {
        return translation.home_profile_options.getOrDefault(key, key)
    }

    /**
     * Prefixes the key before the lookup, so "persons" reads "question_persons" and falls back to
     * "persons".
     */
    fun getQuestionTranslated(key: String, translation: LinkedHashMap<String, String>): String {
        return translation["question_$key"] ?: key
    }

    /**
     * The separator is added only before the second and later entries, so an empty list gives ""
     * and ["a", "b"] gives the two translations joined with ", ".
     */
    fun getArrayValue(value: ArrayList<String>, translation: Translation): String {
        var result = ""
        value.forEach {
            if (result.isNotEmpty()) {
                result += ", "
            }
            result += getTranslatedValue(it, translation)
        }
        return result
    }

    fun getProperties(
        homeProfile: HomeProfile.Data,
        requiredFilter: Boolean
    ): List<Property> {
        // Rows follow the iteration order of homeProfile.data, and the "properties" items are
        // spliced in where that key occurs.
        val list = mutableListOf<Property>()
        // Every group other than "properties" becomes one counter property holding its items
        homeProfile.data.forEach { (key, value) ->
            if (key == "properties")
                list.addAll(value)
            else
                list.add(
                    Property(
                        list = value,
                        type = DataType.MULTIPLE_SELECT_COUNTER,
                        key = key,
                        possible_values = listOf(),
                        limits = Limits(0.0, 0.0, 1.0),
                        subkey = "",
                        is_required = value.any { it.is_required },
                        value = null
                    )
                )
        }

        // Filtering runs after grouping, so a counter group is kept or dropped as a whole; it is
        // required when any of its items is.
        return if (requiredFilter)
            list.filter { it.is_required }
        else
            list
    }
}
