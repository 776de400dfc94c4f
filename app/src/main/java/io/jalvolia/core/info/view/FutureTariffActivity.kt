/*
 * Shows the future-tariff texts and a button that opens the link the screen was started with. The
 * companion's startActivity puts the link's value and the name of its target into the intent.
 * onCreate reads them back and hands both to Utilities.openTarget when the button is tapped.
 */
package io.jalvolia.core.info.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityFutureTariffBinding
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.eliqmodels.TargetType
import io.jalvolia.eliqmodels.link_cards.Link

/**
 * Tells what the coming tariff changes, from an info card; its button opens the card's link.
 */
@AndroidEntryPoint(BaseActivity::class)
class FutureTariffActivity : Hilt_FutureTariffActivity() {

    override val trackableScreen: Screen = Screen.FUTURE_TARIFF_INFO_LINK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding stays local because nothing outside onCreate uses it.
        val binding = ActivityFutureTariffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        val texts = translation.future_tariff
        setTitle(texts.getOrKey("title"))
        binding.tvDescription.text = texts.getOrKey("description")
        binding.btnReadMore.text = texts.getOrKey("read_more")
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        // The target travels as its enum name. A missing extra falls back to WEB_VIEW, while a
        // name that matches no TargetType constant makes valueOf throw IllegalArgumentException.
        val target = intent.getStringExtra(EXTRA_TARGET)?.let(TargetType::valueOf) ?: TargetType.WEB_VIEW
        binding.btnReadMore.setOnClickListener { Utilities.openTarget(this, target, url) }
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TARGET = "target"

        fun startActivity(activity: Activity, link: Link) {
            activity.startActivity(
                Intent(activity, FutureTariffActivity::class.java)
                    .putExtra(EXTRA_URL, link.value)
                    .putExtra(EXTRA_TARGET, link.target.name),
            )
        }
    }
}
