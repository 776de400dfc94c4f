/*
 * Shows a top-up in-progress screen while its view model polls a payment ticket's status once a
 * second and turns each answer into a one-off UI event. The view model sends a URL, a receipt or
 * an error message through three single-slot channels. The fragment collects them only while
 * resumed, opening a custom tab (falling back to a plain browser intent, then a toast) or
 * navigating to the success or error destination. A flag kept in the SavedStateHandle stops the
 * web page from being reopened on later polls. Receipt is built from the status response only when
 * every required field is present.
 */
package io.jalvolia.core.top_up

import androidx.fragment.app.Fragment
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.databinding.FragmentTopUpCheckTicketBinding
import io.jalvolia.core.top_up.data.GetNextTopUpActionUseCase
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.top_up.InitTopUpRequest
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@AndroidEntryPoint(Fragment::class)
class TopUpCheckTicketFragment : Hilt_TopUpCheckTicketFragment(R.layout.fragment_top_up_check_ticket) {

    @Inject
    lateinit var translation: Translation

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    /**
     * Only payer is read here, to forward it to the success destination; the view model reads
     * ticketId from the same arguments through its SavedStateHandle.
     */
    private val args: TopUpCheckTicketFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTopUpCheckTicketBinding.bind(view)
        binding.message.text = translation.topUp.inProgressMessage


        // The delegate is local, but viewModels() scopes the instance to the fragment, so a
        // recreated view reattaches to the same polling coroutine instead of starting a new one.
        val model: Model by viewModels()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting only while RESUMED means events wait in the channel while a custom tab
            // covers this screen; with capacity 1, a second send suspends the polling loop until
            // the first event is consumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                model.openBrowser.receiveAsFlow().collect { openWebPage(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                model.showSuccess.receiveAsFlow().collect {
                    // The exit transition is set right before navigating, so only this forward
                    // navigation gets the shared-axis animation.
                    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                    findNavController().navigate(
                        TopUpCheckTicketFragmentDirections.toSuccess(it, args.payer)
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                model.showError.receiveAsFlow().collect {
                    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                    findNavController().navigate(
                        TopUpCheckTicketFragmentDirections.toError(it)
                    )
                }
            }
        }
    }

    private fun openWebPage(url: String) {
        // The web page screen is reported here, and onResume reports the in-progress screen again
        // when the user comes back from the tab.
        analyticsRepository.setCurrentScreen(this, Screen.TOP_UP3_D_S_SCREEN)

        val intent = CustomTabsIntent.Builder()
            .setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .build()

        val uri = Uri.parse(url)
        // launchUrl starts an activity, so it throws if no app can show the URL or it is not
        // allowed; the fallback retries with a plain VIEW intent without the custom-tab extras.
        try {
            intent.launchUrl(requireContext(), uri)
        } catch (e: ActivityNotFoundException) {
            openInBrowser(uri)
        } catch (e: SecurityException) {
            openInBrowser(uri)
        }
    }

    /**
     * Expression body: both the try and the catch branches yield Unit, and a second failure ends
     * in a toast rather than a crash.
     */
    private fun openInBrowser(uri: Uri) = try {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        showNoBrowserError()
    } catch (e: SecurityException) {
        showNoBrowserError()
    }

    private fun showNoBrowserError() {
        Toast.makeText(requireContext(), translation.error.cantOpenBrowser, Toast.LENGTH_LONG)
            .show()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setCurrentScreen(this, Screen.TOP_UP_IN_PROGRESS_SCREEN)
    }

    @HiltViewModel
    class Model @Inject constructor(
        private val handle: SavedStateHandle,
        private val getNextAction: GetNextTopUpActionUseCase,
    ) : ViewModel() {

        /**
         * Capacity 1 buffers one undelivered event, so an event sent while the fragment is paused
         * or recreating is kept until collected.
         */
        val openBrowser = Channel<String>(1)
        val showSuccess = Channel<Receipt?>(1)
        val showError = Channel<String>(1)

        private val keyWebPageShown = "WebPageShown"

        /**
         * Stored in the SavedStateHandle, so the flag survives process recreation; a missing key
         * reads as false.
         */
        private var webPageShown: Boolean
            get() = handle[keyWebPageShown] ?: false
            set(value) {
                handle[keyWebPageShown] = value
            }

        init {
            val ticketId = TopUpCheckTicketFragmentArgs.fromSavedStateHandle(handle).ticketId.value
            // Polls the ticket status once a second until it succeeds or fails.
            viewModelScope.launch {
                if (!isActive) {
                    return@launch
                }
                // The first status query runs one second after the model is created; for example,
                // a ticket that succeeds on the third query is reported about three seconds plus
                // call time later.
                delay(1.toDuration(DurationUnit.SECONDS))
                var action = getNextAction(ticketId)
                while (true) {
                    when (action) {
                        GetNextTopUpActionUseCase.Action.Nothing -> {
                            // no-op
                        }
                        is GetNextTopUpActionUseCase.Action.ShowWebPage -> {
                            // A ticket that keeps answering ShowWebPage on later polls does not
                            // reopen the page once the flag is set.
                            if (!webPageShown) {
                                webPageShown = true
                                openBrowser.send(action.url)
                            }
                        }
                        is GetNextTopUpActionUseCase.Action.ShowSuccess -> {
                            // The loop breaks after a terminal event, so at most one success or
                            // error is sent per model.
                            showSuccess.send(action.receipt)
                            break
                        }
                        is GetNextTopUpActionUseCase.Action.ShowError -> {
                            showError.send(action.message)
                            break
                        }
                    }
                    // When onCleared cancels viewModelScope, this check ends the loop; delay would
                    // also throw on cancellation.
                    if (!isActive) {
                        break
                    }
                    delay(1.toDuration(DurationUnit.SECONDS))
                    action = getNextAction(ticketId)
                }
            }
        }

    }

    /**
     * Parcelable so it can travel as a navigation argument; the success channel allows null, so
     * the success screen may receive no receipt.
     */
    @Parcelize
    data class Receipt(
        val amount: Double,
        val currency: Currency,
        val cardEnding: String,
        val paymentReference: String,
        val topUpCode: String,
        val meterNumber: String,
        val fuel: FuelType,
    ) : Parcelable {

        companion object {
            /**
             * Each `?: return null`, including those inside the constructor arguments, exits the
             * whole function, so one missing field yields null instead of a partial receipt.
             */
            fun from(data: EliqApi.CheckTicketStatusResponse.Data?): Receipt? {
                data ?: return null
                val extraData = data.extraData ?: return null
                return Receipt(
                    amount = data.amount ?: return null,
                    currency = data.currency ?: return null,
                    cardEnding = data.cardEnding ?: return null,
                    paymentReference = extraData.paymentReference ?: return null,
                    topUpCode = extraData.utrn ?: return null,
                    meterNumber = data.accountReference ?: return null,
                    fuel = when (data.accountType ?: return null) {
                        // The when has no else branch, so the compiler requires these two cases to
                        // cover every TopUpFuel value.
                        InitTopUpRequest.PaymentData.TopUpFuel.Electricity -> FuelType.ELECTRICITY
                        InitTopUpRequest.PaymentData.TopUpFuel.Gas -> FuelType.GAS
                    }
                )
            }
        }

        fun currencyFormatted(): String {
            // The default locale decides the symbol position and separators, while the receipt's
            // own currency picks the symbol; for example, 12.5 GBP under a UK locale formats as
            // £12.50.
            return NumberFormat.getCurrencyInstance().apply { currency = this@Receipt.currency }.format(amount)
        }

    }

}
