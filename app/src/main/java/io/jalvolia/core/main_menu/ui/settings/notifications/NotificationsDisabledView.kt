/*
 * A banner that shows while the app's notifications are turned off at system level, with a button
 * that opens the system notification settings. It observes the host activity's lifecycle between
 * attach and detach and rechecks the system state on every resume. That way it updates after the
 * user comes back from the settings screen. setTranslations supplies its texts.
 */
package io.jalvolia.core.main_menu.ui.settings.notifications

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.jalvolia.core.databinding.ViewNotificationsDisabledBinding
import io.jalvolia.eliqmodels.translation.NotificationsDisabled

class NotificationsDisabledView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = ViewNotificationsDisabledBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.openSettings.setOnClickListener { openNotificationSettings() }
    }

    /**
     * The view's context must unwrap to a ComponentActivity; otherwise this cast throws when the
     * view is attached.
     */
    private val lifecycle: Lifecycle get() = (getActivity(context) as ComponentActivity).lifecycle

    private val observer: LifecycleEventObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Visibility changes only on resume, so until then the view keeps the visibility it
            // was inflated with.
            binding.root.visibility = if (!areNotificationsEnabled(context)) VISIBLE else GONE
        }
    }

    /**
     * The observer is registered only while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycle.addObserver(observer)
    }

    override fun onDetachedFromWindow() {
        // Removing the observer on detach stops the activity's lifecycle from holding on to a
        // detached view.
        lifecycle.removeObserver(observer)
        super.onDetachedFromWindow()
    }

    private fun openNotificationSettings() {
        // Throws if the context chain has no Activity.
        val activity = getActivity(context)!!
        val intent = Intent()
        // From API 26 the package is passed with the platform extra. Older releases get the
        // package name and uid under plain string keys instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        activity.startActivity(intent)
    }

    private fun getActivity(cont: Context): Activity? {
        var context: Context = cont
        // Walks the ContextWrapper chain through baseContext. It returns null on reaching a
        // context that is neither an Activity nor a wrapper.
        while (context !is Activity) context = (context as? ContextWrapper)?.baseContext ?: return null
        return context
    }

    private fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun setTranslations(translations: NotificationsDisabled) {
        binding.title.text = translations.title
        binding.body.text = translations.body
        binding.openSettings.text = translations.openSettings
    }
}
