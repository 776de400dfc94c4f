package io.jalvolia.core.login.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/**
 * The onboarding (welcome) pages of the app-structure config, as a pager; the email + account
 * login screen holds it above its form.
 */
@AndroidEntryPoint(Fragment::class)
class OnBoardingFragment : Hilt_OnBoardingFragment() {

    @Inject
    lateinit var appStructureRepository: AppStructureRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val pages = appStructureRepository.getWelcomeScreens()
            setContent { OnBoardScreen(pages) }
        }
}
