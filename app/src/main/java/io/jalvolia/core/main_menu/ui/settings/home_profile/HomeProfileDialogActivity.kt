/*
 * Shows one home-profile question, or an annual-consumption estimate form, as a dialog-styled
 * activity. If an "item" Property extra is present, initView loads that property's fragment from
 * the view model. Otherwise it loads a NumberEstimateFragment, seeded with the passed estimate or
 * with last year's fetched one. The fragments report saves through onClick or onEstimateClick,
 * which show the loading dialog and ask the view model to patch the profile or post the estimate.
 * Collectors on the view model's result flows then show dialogs and close the screen through the
 * back dispatcher, whose callback pops inner fragments before finishing.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile

import io.jalvolia.core.base.TrackableActivity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.connect_meter.domain.model.PostEstimateResult
import io.jalvolia.core.databinding.ActivityHomeProfileDialogBinding
import io.jalvolia.core.main_menu.home_profile_setup.EstimateSaveListener
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileResult
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileSaveListener
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileViewModel
import io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type.NumberEstimateFragment
import io.jalvolia.core.ui_components.LoadingDialog
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.setPortraitOrientationSafely
import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile
import io.jalvolia.eliqmodels.home_profile.Property
import java.time.LocalDate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Implements both save listeners so the hosted fragments can hand their input back here.
 */
@AndroidEntryPoint(TrackableActivity::class)
class HomeProfileDialogActivity : Hilt_HomeProfileDialogActivity(), HomeProfileSaveListener, EstimateSaveListener {

    private lateinit var binding: ActivityHomeProfileDialogBinding

    /**
     * Shown when either save starts and dismissed on every homeProfileResult emission.
     */
    internal lateinit var loadingDialog: LoadingDialog
    /**
     * Assigned in the first coroutine before any fragment is built, so each fragment receives the
     * translated label.
     */
    private lateinit var saveBtnText: String

    override val trackableScreen = Screen.HOME_PROFILE_DIALOG

    internal val homeProfileViewModel: HomeProfileViewModel by viewModels()


    companion object {
        // Extras are put only when non-null, so getLocationId can use hasExtra to tell an absent
        // location from a present one.
        fun start(context: Context, estimate: Estimate? = null, locationId: Int? = null) {
            val intent = Intent(context, HomeProfileDialogActivity::class.java)
            estimate?.let { intent.putExtra("estimate", it) }
            locationId?.let { intent.putExtra("locationId", it) }
            val transition = ActivityOptionsCompat.makeCustomAnimation(
                context,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            context.startActivity(intent, transition.toBundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPortraitOrientationSafely()
        binding = ActivityHomeProfileDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar starts invisible and fades in over 500 ms.
        binding.toolbarTopbar.alpha = 0f
        binding.toolbarTopbar.animate().alpha(1f).setDuration(500).start()

        setBackArrow()

        initView()
        addOnBackPressedCallback()
    }

    private fun initView() {
        loadingDialog = LoadingDialog(this)

        // Get passed in property
        val item = if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra("item", Property::class.java) else intent.getSerializableExtra("item") as? Property

        // The fragment is added inside a coroutine because the estimate branch may suspend while
        // last year's estimate is fetched.
        lifecycleScope.launch {
            saveBtnText = translation.common.button_save

            if (item != null) {
                title =
                    HomeProfileUtility.getQuestionTranslated(item.key, translation.home_profile_prompt)
                binding.topbar.ivIcon.setBackgroundResource(HomeProfileUtility.getIcon(item.key))

                // Skipping the add when a fragment already occupies the container keeps a second
                // copy from stacking on the one the fragment manager restores after recreation.
                if (supportFragmentManager.findFragmentById(binding.fragment.id) == null) supportFragmentManager
                    .beginTransaction()
                    .add(binding.fragment.id, homeProfileViewModel.getTypedFragment(item, saveBtnText))
                    .addToBackStack(null)
                    .commit()
            } else {
                // Get passed in estimate
                val estimate =
                    if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra("estimate", Estimate::class.java) else intent.getSerializableExtra("estimate") as? Estimate

                // If not provided, fetch the estimates and take the single one of last year
                val lastYearEstimate = estimate ?: run {
                    // first() below suspends until estimateResult emits after this fetch.
                    homeProfileViewModel.fetchYearlyEstimate(null)
                    // singleOrNull gives null when no estimate or more than one matches; for
                    // example, in 2025 it looks for a single estimate with year 2024.
                    homeProfileViewModel.estimateResult.first().singleOrNull { it.year == LocalDate.now().year - 1 }
                }

                // With no estimate, the title falls back to the previous calendar year, so it
                // always names a year.
                title = translation.annual_consumption.add_title.replace(
                    "{{value}}",
                    lastYearEstimate?.year?.toString() ?: LocalDate.now().minusYears(1).year.toString(),
                )
                binding.topbar.ivIcon.setBackgroundResource(R.drawable.elec)
                if (supportFragmentManager.findFragmentById(binding.fragment.id) == null) supportFragmentManager
                    .beginTransaction()
                    .add(binding.fragment.id, NumberEstimateFragment.newInstance(lastYearEstimate, saveBtnText))
                    .addToBackStack(null)
                    .commit()
            }
        }

        lifecycleScope.launch {
            // collectLatest handles only the newest result. Success stores the profile before
            // closing, Error closes directly, and ProgressCompleted leaves the screen open.
            homeProfileViewModel.homeProfileResult.collectLatest {
                loadingDialog.dismiss()
                when (it) {
                    is HomeProfileResult.Success -> {
                        homeProfileViewModel.setHomeProfile(it.homeProfile)
                        onBackPressedDispatcher.onBackPressed()
                    }
                    is HomeProfileResult.Error -> onBackPressedDispatcher.onBackPressed()
                    is HomeProfileResult.ProgressCompleted -> {}
                }
            }
        }

        lifecycleScope.launch {
            // On error, a general error dialog is shown, and the screen closes through the back
            // dispatcher from that dialog's callback.
            homeProfileViewModel.postEstimateResult.collectLatest {
                when (it) {
                    is PostEstimateResult.Success -> showSuccessDialog(it)
                    is PostEstimateResult.Error -> {
                        DialogFactory.buildGeneralErrorDialog(this@HomeProfileDialogActivity) {
                            onBackPressedDispatcher.onBackPressed()
                        }.show()
                    }
                }
            }
        }
    }

    /**
     * The message is the translated text with the year filled in, followed by the energy value and
     * the unit string; for example, year 2024 and 3500 give that sentence plus "3500" and the
     * unit.
     */
    internal fun showSuccessDialog(successResult: PostEstimateResult.Success) {
        DialogFactory.buildInfoDialog(
            this,
            type = DialogFactory.Type.SUCCESS,
            title = translation.annual_consumption.success_thanks,
            message = translation.annual_consumption.success_what_happened.replace(
                "{{value}}",
                successResult.data.year.toString()
            ) + " ${successResult.data.getEnergyKWh()} ${getString(R.string.energyUnit)}",
        ) {
            onBackPressedDispatcher.onBackPressed()
        }.show()
    }

    /**
     * A press outside the focused EditText's on-screen bounds clears its focus and hides the
     * keyboard. The event still reaches super, so the tapped view gets it too.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Fragments may call this with save false; nothing is sent then.
     */
    override fun onClick(item: List<PatchHomeProfile>, save: Boolean) {
        if (save) {
            loadingDialog.show()
            // When several patches share a path, only the first is kept. For example, two entries
            // for one path become a single patch.
            val filteredList = item.distinctBy { it.path }.toMutableList()
            // Without a location extra, patchHomeProfile receives a null location.
            val location =
                getLocationId()?.let { homeProfileViewModel.getLocationFromId(it) } // null when no location id was passed
            homeProfileViewModel.patchHomeProfile(location, filteredList)
        }
    }

    override fun onEstimateClick(item: Estimate, save: Boolean) {
        if (save) {
            loadingDialog.show()
            // The raw location id, or null, is passed through to the view model.
            homeProfileViewModel.postYearlyEstimate(item, getLocationId())
        }
    }

    private fun getLocationId(): Int? {
        return if (intent.hasExtra("locationId")) {
            // The -1 default comes back only if the extra exists but isn't an Int.
            intent.getIntExtra("locationId", -1)
        } else null
    }

    private fun addOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Every fragment is added with addToBackStack, so a count of 1 means only the
                // initial fragment remains. Deeper entries are popped; otherwise the activity
                // finishes.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
                // The fade transition is applied on both branches, matching the fade used in
                // start.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        })
    }
}
