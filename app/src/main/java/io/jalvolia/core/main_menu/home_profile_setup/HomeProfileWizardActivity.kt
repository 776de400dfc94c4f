/*
 * Runs a step-by-step questionnaire over the home-profile properties from the view model, with one
 * fragment per property in a ViewPager2 that the user cannot swipe. Each fragment reports its
 * answers through onClick, which merges them into one list by path and moves the pager forward.
 * When the forward count reaches the number of properties, or back is pressed, the list is sent to
 * the view model. The activity then collects the view model's result flow and finishes on success,
 * on error once the dialog is dismissed, or on any other result. Touches outside a focused
 * EditText clear its focus and hide the keyboard.
 */
package io.jalvolia.core.main_menu.home_profile_setup

import io.jalvolia.core.base.BaseActivity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.databinding.ActivityHomeProfileSetupBinding
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileUtility
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.setPortraitOrientationSafely
import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile
import io.jalvolia.eliqmodels.home_profile.Property
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(BaseActivity::class)
class HomeProfileWizardActivity : Hilt_HomeProfileWizardActivity(), HomeProfileSaveListener {
    override val trackableScreen = Screen.LOGIN_SETUP

    private lateinit var binding: ActivityHomeProfileSetupBinding
    /**
     * Answers gathered so far, at most one per path after each onClick; saveData sends the whole
     * list.
     */
    private var patchHomeProfile: MutableList<PatchHomeProfile> = mutableListOf()
    /**
     * Forward saves minus backward steps. With 3 properties and no back steps, the third save
     * brings it to 3 and triggers saveData.
     */
    private var count = 0
    private val homeProfileViewModel: HomeProfileViewModel by viewModels()
    private lateinit var homeProfile: List<Property>
    /**
     * Passed to setProgressStatus on success; a back press sets it false before saving, so an
     * early exit is stored as not completed.
     */
    var progressCompleted: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPortraitOrientationSafely()
        binding = ActivityHomeProfileSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        setPreviousArrow()
        // Must be loaded before initView, which finishes the activity at once when the list is
        // empty.
        homeProfile = homeProfileViewModel.getProperties()
        initView()
        addOnBackPressedCallback()
    }

    private fun initView() {
        if (homeProfile.isEmpty()) {
            finish()
            return
        }
        val fragmentStateAdapter = HomeProfileViewPagerAdapter(
            supportFragmentManager, lifecycle,
        )
        val fragments = mutableListOf<Fragment>()
        homeProfile.forEachIndexed { index, it ->
            val buttonText =
                if (index == homeProfile.size - 1) translation.common.button_complete else translation.common.next
            val fragment =
                homeProfileViewModel.getTypedFragment(
                    property = it,
                    saveBtnText = buttonText,
                )
            fragments.add(fragment)
        }
        fragmentStateAdapter.addFragment(fragments)
        binding.vpHomeProfile.apply {
            adapter = fragmentStateAdapter
            // Pages change only from code: onClick moves forward and the previous arrow moves
            // back.
            isUserInputEnabled = false
            // Keeps every page alive, so answers entered in fragments survive moving back and
            // forth.
            offscreenPageLimit = homeProfile.size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // This also fires during the scroll animation, with position as the leftmost
                    // visible page, so the header follows the pager while it moves.
                    setHeader(position = position)
                }
            })
        }

        lifecycleScope.launch {
            homeProfileViewModel.homeProfileResult.collectLatest { result ->
                dismissLoadingDialog()
                when (result) {
                    is HomeProfileResult.Success -> {
                        homeProfileViewModel.setHomeProfile(result = result.homeProfile)
                        homeProfileViewModel.setProgressStatus(progressCompleted)
                        moveToMain()
                    }

                    is HomeProfileResult.Error ->
                        DialogFactory.buildGeneralErrorDialog(this@HomeProfileWizardActivity) {
                            moveToMain()
                        }.show()

                    else -> moveToMain()
                }
            }
        }
    }

    private fun setHeader(position: Int) {
        // With 5 properties at position 2, the bar shows 3 of 5.
        binding.topbar.pbHomeProfile.max = homeProfile.size
        binding.topbar.pbHomeProfile.progress = position + 1
        setTitle(
            title = HomeProfileUtility.getQuestionTranslated(
                homeProfile[position].key,
                translation.home_profile_prompt,
            ),
        )
    }

    private fun setPreviousArrow() {
        binding.topbar.ivPreviousArrow.setOnClickListener {
            // On the first page, the arrow leaves the wizard for the confirmation screen and
            // finishes, so the wizard is not left on the back stack.
            if (binding.vpHomeProfile.currentItem == 0) {
                startActivity(
                    Intent(this@HomeProfileWizardActivity, HomeProfileConfirmationActivity::class.java),
                )
                finish()
            } else {
                binding.vpHomeProfile.setCurrentItem(binding.vpHomeProfile.currentItem - 1, true)
                // Keeps count in step with the page, so saving the later pages again still brings
                // it back to the property count.
                count -= 1
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // rawX and rawY are screen coordinates, which matches the global visible rect.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it.
        return super.dispatchTouchEvent(event)
    }

    override fun onClick(
        item: List<PatchHomeProfile>,
        save: Boolean,
    ) {
        // Replaces an earlier answer for the same question: every stored entry whose path matches
        // one of the new items' paths is removed before the new items are appended.
        patchHomeProfile.removeAll { old -> item.any { it.path == old.path } }
        patchHomeProfile.addAll(item)

        // With save false the answer is only recorded and the page stays put.
        if (save) {
            binding.vpHomeProfile.setCurrentItem(binding.vpHomeProfile.currentItem + 1, true)
            count += 1
            // With 4 properties saved in order, count reaches 4 on the last page's save and the
            // data is sent.
            if (count == homeProfile.size) {
                saveData()
            }
        }
    }

    private fun saveData() {
        showLoadingDialog()
        // onClick already removes duplicates across calls, so distinctBy only matters when one
        // item list repeats a path; the first entry for that path is kept.
        patchHomeProfile =
            patchHomeProfile
                .distinctBy { it.path }
                .toMutableList()
        homeProfileViewModel.patchHomeProfile(null, patchHomeProfile)
    }

    @VisibleForTesting
    internal fun moveToMain() {
        finish()
    }

    private fun addOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back does not leave at once; it sends whatever has been answered so far, and
                    // the activity finishes when the result arrives.
                    progressCompleted = false
                    saveData()
                }
            },
        )
    }
}
