/*
 * Debug screen with a switch that reads and writes the injected TranslationsDebugSwitch, and a
 * button that ends the app process. Hilt injects the field before the activity's own setup code
 * runs, so it can be read right after super.onCreate.
 */
package io.jalvolia.debugtool.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.debugtool.databinding.ActivityTranslationsDebugBinding
import io.jalvolia.utils.TranslationsDebugSwitch
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint(AppCompatActivity::class)
internal class TranslationsDebugActivity : Hilt_TranslationsDebugActivity() {
    @Inject
    lateinit var translationsDebugSwitch: TranslationsDebugSwitch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityTranslationsDebugBinding.inflate(layoutInflater).run {
            setContentView(this.root)

            // The switch is set to the stored value before the listener is attached, so this
            // initial set does not write back.
            replaceEnabled.isChecked = translationsDebugSwitch.isEnabled
            replaceEnabled.setOnCheckedChangeListener { _, isChecked ->
                translationsDebugSwitch.isEnabled = isChecked
            }

            // Restart the app so the changed setting takes effect
            killProcess.setOnClickListener {
                // Closes every activity in this task before exitProcess(0) stops the process.
                finishAffinity()
                exitProcess(0)
            }
        }
    }
}
