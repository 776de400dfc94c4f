/*
 * A registry of feature toggles, each exposed as a delegated property and stored by string key.
 * During construction, createFeature stores an ImmutableFeature holding the default value and
 * returns a delegate that looks the key up on every read. Subclasses can call decorate to replace
 * every stored feature with a wrapped one. Because the delegates read the map lazily, the
 * properties then return the decorated features. Decoration should run only after all property
 * initializers have run, for example from a subclass constructor.
 */
package io.jalvolia.features.toggle

import io.jalvolia.features.model.BillSettingsApiType
import io.jalvolia.features.model.ConsentApiType
import io.jalvolia.features.model.HomeCardOnTop

import java.util.Collections

import kotlin.reflect.KProperty

/**
 * The implementation layer with configured [Feature] values.
 */
open class Features {

    /**
     * Entries are keyed by feature key, not by property name; for example, mockedEvDataSource is
     * stored under mockEvCars. Reusing a key overwrites the earlier entry.
     */
    private val featuresMap = mutableMapOf<String, Feature<Any>>()

    /**
     * Each read returns a read-only copy, so a list already handed out does not reflect later
     * decorate calls.
     */
    open val featureRegistry: List<Feature<Any>>
        get() = Collections.unmodifiableList(featuresMap.values.toList())

    open operator fun get(key: String): Feature<Any>? = featuresMap[key]

    /**
     * MARK: - Available Features
     */

    val mockedBillingDataSource by createFeature(
        "mockedBillingDataSource",
        "Mock billing data source",
        BillSettingsApiType.REMOTE
    )

    val mockedConsentDataSource by createFeature(
        "mockedConsentDataSource",
        "Mock consent data source",
        ConsentApiType.REMOTE
    )

    val mockedNotificationsDataSource by createFeature(
        "mockedNotificationsDataSource",
        "Mock notifications data source",
        false
    )

    val mockedEvDataSource by createFeature(
        "mockEvCars",
        "Mock a list of connected EV:s",
        false
    )

    val homeCardOnTop by createFeature(
        "forceHomeCardOnTop",
        "Fore a card to be at the top of home screen",
        HomeCardOnTop.NONE
    )

    val forceShowHomeProfileWizard by createFeature(
        "homeProfileWizard",
        "Force show Home profile wizard",
        false
    )

    val useConsentFlag by createFeature(
        "useConsentFlag",
        " Use consent flag",
        false
    )

    val showRequiredHomeProfile by createFeature(
        "showRequiredHomeProfile",
        "Show only required home profile",
        false
    )

    val showAppShortcuts by createFeature(
        "showAppShortcuts",
        "Show app shortcuts",
        false
    )

    val showAppWidgets by createFeature(
        "showAppWidgets",
        "Show app widgets",
        false
    )

    val showHomeProfileMaps by createFeature(
        "showHomeProfileMaps",
        "Show home profile maps",
        false
    )

    @Suppress("UNCHECKED_CAST")
    private fun <T> createFeature(key: String, description: String, default: T): FeatureDelegate<T> {
        val feature = ImmutableFeature(key, description, default)
        featuresMap[feature.key] = feature as Feature<Any>
        return FeatureDelegate(key)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun decorate(decorator: (Feature<out Any>) -> Feature<out Any>) {
        // Values are written back only under keys that already exist, so the map's structure does
        // not change and iterating it in place does not throw.
        featuresMap.forEach { (key, feature) ->
            featuresMap[key] = decorator(feature) as Feature<Any>
        }
    }

    /**
     * Property delegate, always resolving the current (possibly decorated) feature from the map
     */
    private inner class FeatureDelegate<T : Any?>(val key: String) {

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(features: Features, property: KProperty<*>): Feature<T> {
            return featuresMap[key] as Feature<T>
        }
    }
}
