/*
 * Runs the sign-in step where the user types the six-digit code from an SMS and sends it for
 * checking. The fragment fills its labels from translations, enables the verify button only at
 * exactly six characters, and passes the typed code to the nested view model. The model calls the
 * login use case with the ticket id from the navigation arguments. It then publishes three
 * streams: a processing flag, a one-shot success channel and an error message kept in saved state.
 * The fragment collects each stream while its view is at least started or resumed, turning them
 * into the loading dialog, navigation to the main screen or the error dialog.
 */
package io.jalvolia.core.login.ui.sms

import android.os.Bundle
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import io.jalvolia.core.R
import io.jalvolia.core.databinding.FragmentSmsCodeLoginBinding
import io.jalvolia.core.login.data.LoginWithSmsCode
import io.jalvolia.core.ui_components.LoadingDialog
import io.jalvolia.core.ui_components.settingLightStatusBarObserver
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.resetErrorOnTextChanged
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SmsCodeLoginFragment : Hilt_SmsCodeLoginFragment(R.layout.fragment_sms_code_login) {
    @Inject
    lateinit var translation: Translation

    private val model: Model by viewModels()

    /**
     * Built lazily because requireContext only works once the fragment is attached.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * The only button leaves this screen and the dialog cannot be cancelled, so a failed login
     * always ends with the user going back; the message is filled in per error in observeError.
     */
    private val errorDialog by lazy {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(translation.common.oops)
            .setPositiveButton(translation.common.ok) { _, _ ->
                findNavController().navigateUp()
            }
            .setCancelable(false).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        lifecycle.addObserver(settingLightStatusBarObserver(this, true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSmsCodeLoginBinding.bind(view)

        binding.close.setOnClickListener { findNavController().navigateUp() }
        binding.codeLayout.resetErrorOnTextChanged()

        setupLabels(binding)
        setupVerifyEnabled(binding)

        // The click fires only while the button is enabled, which setupVerifyEnabled ties to a
        // text length of six.
        binding.verify.setOnClickListener { model.onVerifyClick(binding.code.text!!.toString()) }

        binding.helpButton.text = translation.sign_in_verify_phone_pin.havingTrouble
        binding.helpButton.setOnClickListener { with(DialogFactory) { showHelpDialog(translation) } }

        observeProcessing()
        observeSuccess()
        observeError()
    }

    private fun observeProcessing() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts above it; a StateFlow hands the new
            // collector its latest value, so the loading dialog matches the model again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.isProcessing.collect { isProcessing ->
                    if (isProcessing) loadingDialog.show() else loadingDialog.dismiss()
                }
            }
        }
    }

    private fun observeSuccess() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A success sent while the screen is not resumed waits in the one-slot channel until
            // collection restarts, and receiveAsFlow delivers it once.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                model.navigateToMainScreen.receiveAsFlow().collectLatest {
                    findNavController().navigate(SmsCodeLoginFragmentDirections.toMainScreen())
                }
            }
        }
    }

    private fun observeError() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The message lives in saved state, so after recreation the last error is shown
                // again; null dismisses the dialog.
                model.showError.collectLatest { message ->
                    // A null message means there is no error to show
                    if (message != null) {
                        errorDialog.setMessage(message)
                        errorDialog.show()
                    } else
                        errorDialog.dismiss()
                }
            }
        }
    }

    private fun setupLabels(binding: FragmentSmsCodeLoginBinding) {
        binding.title.text = translation.sign_in_verify_phone_pin.title
        binding.enterCodeMessage.text = translation.sign_in_verify_phone_pin.enterCodeMessage
        binding.codeLayout.hint = translation.sign_in_verify_phone_pin.hint
        binding.verify.text = translation.sign_in_verify_phone_pin.verify
        binding.helpMessage.text = translation.sign_in_verify_phone_pin.helpMessage
    }

    private fun setupVerifyEnabled(binding: FragmentSmsCodeLoginBinding) {
        // Sets the starting state, because doOnTextChanged only reacts to later edits; restored
        // text such as 123456 enables the button at once.
        binding.verify.isEnabled = binding.code.text!!.length == 6
        binding.code.doOnTextChanged { text, _, _, _ ->
            binding.verify.isEnabled = text?.length == 6
        }
    }

    @HiltViewModel
    class Model @Inject constructor(
        handle: SavedStateHandle,
        private val login: LoginWithSmsCode,
        private val translation: Translation,
    ) : ViewModel() {
        private val args = SmsCodeLoginFragmentArgs.fromSavedStateHandle(handle)

        /**
         * Kept in the SavedStateHandle under the key Error, starting at null, so an error survives
         * process recreation.
         */
        private val _showError = handle.getLiveData<String?>("Error", null)

        fun onVerifyClick(code: String) {
            // Ignores repeat taps while a request is running; the flag is raised before launching,
            // so a second click returns at once.
            if (isProcessing.value) return
            isProcessing.update { true }
            viewModelScope.launch {
                val result = login(args.ticketId, code)
                // Cleared before the result is handled, so the loading dialog closes before
                // navigating or showing the error.
                isProcessing.update { false }
                when (result) {
                    is Success -> navigateToMainScreen.trySend(Unit)
                    is Failure -> _showError.value = errorMessage(result)
                }
            }
        }

        /**
         * InvalidCode gets its own translated message; Unknown falls back to the common error
         * text.
         */
        private fun errorMessage(result: Failure<LoginWithSmsCode.Error>) = when (result.reason) {
            LoginWithSmsCode.Error.InvalidCode -> translation.sign_in_verify_phone_pin.invalidCode
            LoginWithSmsCode.Error.Unknown -> translation.common.error
        }

        val showError: Flow<String?> = _showError.asFlow()

        /**
         * One slot means a single pending success is held when no one is collecting; trySend drops
         * a further one instead of suspending.
         */
        val navigateToMainScreen = Channel<Unit>(capacity = 1)

        val isProcessing = MutableStateFlow(false)
    }
}
