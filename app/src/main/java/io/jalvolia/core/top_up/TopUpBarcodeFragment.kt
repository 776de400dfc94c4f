/*
 * Shows an in-store payment barcode for a top-up, with explanatory text built from a fuel type and
 * meter number passed in the fragment arguments. The view model supplies the barcode bitmap,
 * wallet tokens, error events and a loading flag, and the fragment collects each one only while
 * its view is at least STARTED, mirroring it onto the bound layout. A tap on add-to-wallet goes to
 * the view model, which answers through the addToWallet channel with a JWT that is handed to the
 * Google Pay client. Arguments should be built with the companion's bundle function, since both
 * the fragment readers and the SavedStateHandle readers throw IllegalStateException when a key is
 * absent.
 */
package io.jalvolia.core.top_up

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.pay.Pay
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.R
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.consumption.model.getName
import io.jalvolia.core.databinding.FragmentPayInStoreBarcodeBinding
import io.jalvolia.core.utilities.extensions.materialColor
import io.jalvolia.core.utilities.isWalletAvailable
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.eliqmodels.translation.replacePlaceholder
import io.jalvolia.utils.MeterPan
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
internal class TopUpBarcodeFragment :
    Hilt_TopUpBarcodeFragment(R.layout.fragment_pay_in_store_barcode) {
    @Inject
    lateinit var translation: Translation
    private val model by viewModels<TopUpBarcodeViewModel>()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transform draws on the nav host view, and all of its container colors are set to the
        // theme surface color resolved from the current context.
        val transform = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            setAllContainerColors(materialColor(com.google.android.material.R.attr.colorSurface))
        }
        sharedElementEnterTransition = transform
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentPayInStoreBarcodeBinding.bind(view)
        setupText(binding)
        setupBarcode(binding)
        setupAddToWallet(binding)
    }

    private fun setupText(binding: FragmentPayInStoreBarcodeBinding) {
        // The "fuel" placeholder gets the localized fuel name and "account" gets the meter
        // number's value; a missing argument throws here, before any barcode collection starts.
        binding.message.text = translation.payInStore.barcodeExplanation.replacePlaceholder(
            "fuel", getFuel(this).getName(translation.common)
        ).replacePlaceholder(
            "account", getMeterNumber(this).value
        )
    }

    private fun setupBarcode(binding: FragmentPayInStoreBarcodeBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.barcode.collectLatest {
                    // A null bitmap hides the image view instead of showing a stale barcode;
                    // collectLatest abandons handling of an older value once a newer one arrives.
                    binding.barcode.isVisible = it != null
                    it?.let {
                        binding.barcode.setImageBitmap(it)
                    }
                }
            }
        }

        binding.barcode.contentDescription = translation.payInStore.barcode
    }

    @Suppress("DEPRECATION")
    private fun setupAddToWallet(binding: FragmentPayInStoreBarcodeBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reading the channel through receiveAsFlow consumes each token once, so
                // restarting collection after STOPPED does not replay earlier saves; 1000 is the
                // request code the activity receives the result under.
                model.addToWallet.receiveAsFlow().collectLatest {
                    Pay.getClient(requireActivity()).savePassesJwt(it, requireActivity(), 1000)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.showError.receiveAsFlow().collectLatest {
                    // Every error event shows the same generic translated message, whatever its
                    // content.
                    Snackbar.make(binding.root, translation.common.error, Snackbar.LENGTH_SHORT)
                        .show()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.isFetchingWalletToken.collectLatest {
                    binding.fetchingWalletToken.root.isVisible = it
                }
            }
        }

        binding.addToWallet.root.setOnClickListener { model.onAddToWalletClicked() }
        // The availability check runs in a coroutine tied to the view lifecycle, so the button
        // keeps its layout-defined visibility until the check finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.addToWallet.root.isVisible = isWalletAvailable()
        }
    }

    companion object {
        private const val KeyFuel = "Fuel"

        @Suppress("DEPRECATION")
        private fun getFuel(fragment: Fragment): FuelType {
            val arguments = fragment.requireArguments()
            val fuel = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(KeyFuel, FuelType::class.java)
            } else {
                arguments.getSerializable(KeyFuel) as? FuelType
            }
            checkNotNull(fuel)
            return fuel
        }

        /**
         * Used on the view model side, where the handle is filled from the same arguments; an
         * absent or null entry throws IllegalStateException.
         */
        fun SavedStateHandle.getFuel(): FuelType {
            val fuel = get<FuelType>(KeyFuel)
            checkNotNull(fuel)
            return fuel
        }

        private const val KeyMeterNumber = "MeterNumber"

        @Suppress("DEPRECATION")
        private fun getMeterNumber(fragment: Fragment): MeterPan {
            val arguments = fragment.requireArguments()
            val meterPan = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable(KeyMeterNumber, MeterPan::class.java)
            } else {
                arguments.getParcelable(KeyMeterNumber) as? MeterPan
            }
            checkNotNull(meterPan)
            return meterPan
        }

        fun SavedStateHandle.getMeterNumber(): MeterPan {
            val meterPan = get<MeterPan>(KeyMeterNumber)
            checkNotNull(meterPan)
            return meterPan
        }

        /**
         * The keys written here are the ones read back by the fragment and SavedStateHandle
         * readers above.
         */
        fun bundle(fuel: FuelType, meterNumber: MeterPan) =
            bundleOf(KeyFuel to fuel, KeyMeterNumber to meterNumber)
    }
}
