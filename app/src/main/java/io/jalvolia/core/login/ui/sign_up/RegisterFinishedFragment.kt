/*
 * Shows the sign-up outcome taken from the success navigation argument: a success or failure icon,
 * plus either the confirmation text or the common error text from the injected Translation. It
 * then starts navigateAfterDelay in the view's lifecycle scope, passing it the navigation-argument
 * delegate.
 */
package io.jalvolia.core.login.ui.sign_up

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.R
import io.jalvolia.core.databinding.FragmentRegisterFinishedBinding
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * "Registration finished": shown when the sign-up page ends on its success or failure address; a
 * few seconds later [navigateAfterDelay] goes on to the email login (or back to the login start).
 */
@AndroidEntryPoint(Fragment::class)
class RegisterFinishedFragment : Hilt_RegisterFinishedFragment(R.layout.fragment_register_finished) {

    @Inject
    lateinit var translation: Translation

    /**
     * The delegate is kept unresolved: onViewCreated reads its value, and navigateAfterDelay
     * receives the delegate itself.
     */
    private val argsDelegate = navArgs<RegisterFinishedFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter and exit both slide along the X axis in the forward direction.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentRegisterFinishedBinding.bind(view)
        val success = argsDelegate.value.success
        binding.icon.setImageResource(if (success) R.drawable.ic_register_success else R.drawable.ic_register_failed)
        binding.message.text =
            if (success) translation.sign_in_start.confirmed_you_can_now_continue else translation.common.error
        // Launched in the view lifecycle's scope, so if the view is destroyed before the delay
        // ends, the coroutine is cancelled and no navigation follows.
        viewLifecycleOwner.lifecycleScope.launch { navigateAfterDelay(this@RegisterFinishedFragment, argsDelegate) }
    }
}
