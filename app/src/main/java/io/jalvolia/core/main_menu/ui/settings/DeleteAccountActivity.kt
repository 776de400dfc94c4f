/*
 * Confirms and then deletes the user's account. The activity sets up the texts and the confirm
 * dialog. The nested Model runs DeleteUserUseCase in viewModelScope and publishes its Result
 * through LiveData, which onCreate observes. The loading dialog opens when deletion starts and
 * closes on whichever result arrives.
 */
package io.jalvolia.core.main_menu.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityDeleteAccountBinding
import io.jalvolia.core.usecase.DeleteUserUseCase
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.getOrKey
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Deletes the user's account once confirmed. The account is deleted at the backend and the
 * session ended, so the tab host below leaves for the login host; a failure shows its message.
 */
@AndroidEntryPoint(BaseActivity::class)
class DeleteAccountActivity : Hilt_DeleteAccountActivity() {

    override val trackableScreen: Screen? = null

    /**
     * Being a ViewModel, the Model outlives a configuration change, so a deletion still in flight
     * delivers its result to the recreated activity.
     */
    private val model: Model by viewModels()

    private lateinit var binding: ActivityDeleteAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.settings_menu_options.deleteAccount)

        val texts = translation.settings_delete_account
        binding.tvDescription.text = texts.getOrKey("description")
        binding.btnDelete.text = texts.getOrKey("button_delete")
        // Only the dialog's positive button starts deletion. The loading dialog is shown first so
        // that the observer's dismissal has one to close.
        binding.btnDelete.setOnClickListener {
            DialogFactory.buildConfirmDialog(
                context = this,
                title = translation.settings_menu_options.deleteAccount,
                message = texts.getOrKey("confirm"),
                positiveButtonText = texts.getOrKey("button_delete"),
                negativeButtonText = translation.common.button_cancel,
                positiveClickListener = {
                    showLoadingDialog()
                    model.deleteAccount()
                },
            ).show()
        }
        // LiveData hands its latest value to each new observer, so a recreated activity receives
        // the last Result again and finishes or shows the error again.
        model.result.observe(this) { result ->
            dismissLoadingDialog()
            when (result) {
                is Success -> finish()
                is Failure -> DialogFactory.buildErrorDialog(this, result.reason).show()
            }
        }
    }

    @HiltViewModel
    class Model @Inject constructor(
        private val deleteUser: DeleteUserUseCase,
    ) : ViewModel() {

        /**
         * A Failure carries the message to show as a String, and Unit marks success.
         */
        private val _result = MutableLiveData<Result<Unit, String>>()
        val result: LiveData<Result<Unit, String>> = _result

        fun deleteAccount() {
            // viewModelScope runs on the main thread, so assigning value directly is allowed here.
            viewModelScope.launch { _result.value = deleteUser() }
        }
    }
}
