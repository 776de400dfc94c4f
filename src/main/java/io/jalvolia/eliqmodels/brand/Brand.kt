/*
 * Holds one brand's settings as read-only values: color strings, option lists, onboarding and
 * sign-up entries, flags and locale codes. It adds no behaviour beyond what a Kotlin data class
 * generates.
 */
package io.jalvolia.eliqmodels.brand

/**
 * Equality, hashCode, toString, copy and the component functions are all built from these
 * constructor properties, so two brands with equal values compare equal. brandLogo is typed Any,
 * so it takes any non-null value.
 */
data class Brand(
    val JSONFileName: String,
    val averageColor: String,
    val billHeaderType: String,
    val brandClientName: String,
    val brandIdentifier: String,
    val brandLogo: Any,
    val clientID: String,
    val darkEnergyColor: String,
    val defaultFontName: String,
    val detailButtonBackgroundColor: String,
    val detailButtonTextColor: String,
    val energyColor: String,
    val gradientAngle: Int,
    val homeJSON: List<String>,
    val isUserAddressEditable: Boolean,
    val lightEnergyColor: String,
    val locationDropdownEnabled: Boolean,
    val loginType: String,
    val maxColor: String,
    val menuOptions: List<String>,
    val minColor: String,
    val navigationBarGradientColors: List<String>,
    val notificationFilterOptions: List<String>,
    val onboardingDetails: List<OnboardingDetail>,
    val plainBackgroundColor: String,
    val settingsMutlipleLocationOptions: List<SettingsMutlipleLocationOption>,
    val settingsSingleLocationOptions: List<SettingsSingleLocationOption>,
    val signUpFlow: List<SignUpFlow>,
    val smartUserMenuOptions: List<String>,
    val topBarLeftColor: String,
    val topBarRightColor: String,
    val language_code: String,
    val country_code: String
)
