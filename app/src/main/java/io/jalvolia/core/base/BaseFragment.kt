package io.jalvolia.core.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.TrackEventUseCase
import io.jalvolia.analytics.events.Screen
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase
import io.jalvolia.core.R
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase
import io.jalvolia.core.manager.BillingAccountSpinnerManager
import io.jalvolia.core.notifications.data.NotificationsRepository
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject

/**
 * Base of the app's fragments: the same injected members as [BaseActivity] (without the
 * preferences), screen tracking on resume, the title, the location selector in the toolbar and
 * the progress bar of the fragment's layout.
 */
abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var trackEvent: TrackEventUseCase

    @Inject
    lateinit var getLocationUC: GetLocationUseCase

    @Inject
    lateinit var refreshDataUC: RefreshDataUseCase

    @Inject
    lateinit var getLocationIconFlagUseCase: GetLocationIconFlagUseCase

    @Inject
    lateinit var billingAccountSpinnerManager: BillingAccountSpinnerManager

    @Inject
    lateinit var notificationsRepo: NotificationsRepository

    @Inject
    lateinit var translation: Translation

    @Inject
    lateinit var appStructureRepository: AppStructureRepository

    /** The screen reported to analytics on resume; null reports nothing. */
    abstract val trackableScreen: Screen?

    override fun onResume() {
        super.onResume()
        trackableScreen?.let { screen ->
            analyticsRepository.setCurrentScreen(requireActivity(), screen.remoteName, this::class.java.simpleName)
        }
    }

    /**
     * True for a screen whose content must stay clear of the system bars although its host draws
     * edge to edge: its root gets the bars' insets as padding.
     */
    open val fitsSystemWindowWorkaround: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (fitsSystemWindowWorkaround) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { root, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                root.updatePadding(top = bars.top, bottom = bars.bottom)
                insets
            }
        }
    }

    /** Shows the back arrow of the layout's toolbar, if it has one; it goes back. */
    fun setBackArrow() {
        val back = view?.findViewById<View?>(R.id.llBackArrow) ?: return
        back.isVisible = true
        back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    /** Hides the notification bell of the layout's toolbar (its right slot), keeping its place. */
    fun hideNotificationIcon() {
        view?.findViewById<View?>(R.id.llRight)?.isInvisible = true
    }

    /** Writes [title] into the layout's tvTitle, if it has one. */
    fun setTitle(title: String) {
        view?.findViewById<TextView?>(R.id.tvTitle)?.text = title
    }

    /**
     * Puts the location selector (a drop-down of the user's locations) into the layout's toolbar.
     */
    fun initLocations() {
        val toolbar = view?.findViewById<ViewGroup?>(R.id.toolbar) ?: return
        val selector = ComposeView(toolbar.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LocationSelector(
                    getLocationUseCase = getLocationUC,
                    refreshDataUseCase = refreshDataUC,
                    trackEventUseCase = trackEvent,
                    showIcons = getLocationIconFlagUseCase(),
                )
            }
        }
        toolbar.addView(selector)
    }

    /** Lifts the layout's app bar while [scrollView] is scrolled away from its top. */
    fun setupLiftingWhenScrolled(scrollView: NestedScrollView) {
        val appBar = view?.findViewById<AppBarLayout?>(R.id.abl) ?: return
        appBar.isLiftOnScroll = true
        appBar.liftOnScrollTargetViewId = scrollView.id
    }

    fun showProgress() {
        view?.findViewById<View?>(R.id.progressBar)?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        view?.findViewById<View?>(R.id.progressBar)?.visibility = View.GONE
    }

    fun showLoadingDialog() = (activity as? BaseActivity)?.showLoadingDialog()

    fun dismissLoadingDialog() = (activity as? BaseActivity)?.dismissLoadingDialog()
}
