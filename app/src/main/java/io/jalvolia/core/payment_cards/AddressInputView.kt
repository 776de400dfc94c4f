/*
 * Collects a billing address in a vertical form whose fields are inflated straight into this view.
 * Outside the layout editor it fills in localized hints and clears each field's error once its
 * text changes. Callers may prefill some fields with setAddress, then call getAddress to validate
 * and read them; an error set there stays until that field is edited.
 */
package io.jalvolia.core.payment_cards

import android.widget.LinearLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.databinding.ViewAddressInputBinding
import io.jalvolia.core.utilities.extensions.resetErrorOnTextChanged
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.top_up.InitTopUpRequest
import javax.inject.Inject

@AndroidEntryPoint(LinearLayout::class)
class AddressInputView(context: Context, attrs: AttributeSet?) : Hilt_AddressInputView(context, attrs) {
	@Inject
	lateinit var translation: Translation

	/**
	 * Passing this as the parent attaches the inflated fields directly to this view.
	 */
	private val binding = ViewAddressInputBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * Kotlin runs property initializers and init blocks in declaration order, so binding is
	 * already inflated when this block uses it.
	 */
	init {
		orientation = VERTICAL

		// Skipped in the layout editor preview, where the injected translation can't be relied on.
		if (!isInEditMode) {
			setupHints(binding)
			setupErrorReset(binding)
		}
	}

	private fun setupHints(binding: ViewAddressInputBinding) {
		binding.address1Layout.apply {
			hint = translation.address.addressLine1
			placeholderText = translation.address.addressLine1Placeholder
			helperText = translation.address.addressLine1HelperText
		}

		binding.address2Layout.apply {
			hint = translation.address.addressLine2
			placeholderText = translation.address.addressLine2Placeholder
			helperText = translation.address.addressLine2HelperText
		}

		binding.address3Layout.apply {
			hint = translation.address.addressLine3
			placeholderText = translation.address.addressLine3Placeholder
			helperText = translation.address.addressLine3HelperText
		}

		binding.cityLayout.apply {
			hint = translation.address.city
			placeholderText = translation.address.cityPlaceholder
			helperText = translation.address.cityHelperText
		}

		// The postal code field gets no placeholder, unlike the other four fields.
		binding.postalCodeLayout.apply {
			hint = translation.address.postalCode
			helperText = translation.address.postalCodeHelperText
		}
	}

	private fun setupErrorReset(binding: ViewAddressInputBinding) {
		binding.address1Layout.resetErrorOnTextChanged()
		binding.address2Layout.resetErrorOnTextChanged()
		binding.address3Layout.resetErrorOnTextChanged()
		binding.cityLayout.resetErrorOnTextChanged()
		binding.postalCodeLayout.resetErrorOnTextChanged()
	}

	fun setAddress(addressLine: String, city: String, postalCode: String) {
		binding.address1.setText(addressLine)
		binding.city.setText(city)
		binding.postalCode.setText(postalCode)
	}

	fun getAddress(): InitTopUpRequest.PaymentData.BillingAddress? {
		var isValid = true

		// A field holding only spaces counts as filled here, because the check is isEmpty rather
		// than isBlank.
		if (binding.address1.text!!.isEmpty()) {
			binding.address1Layout.error = translation.address.enterAddress
			isValid = false
		}

		if (binding.city.text!!.isEmpty()) {
			binding.cityLayout.error = translation.address.enterCity
			isValid = false
		}

		if (binding.postalCode.text!!.isEmpty()) {
			binding.postalCodeLayout.error = translation.address.enterPostalCode
			isValid = false
		}

		return if (isValid)
			InitTopUpRequest.PaymentData.BillingAddress(
				address1 = binding.address1.text!!.toString(),
				address2 = binding.address2.text!!.toString(),
				address3 = binding.address3.text!!.toString(),
				city = binding.city.text!!.toString(),
				postCode = binding.postalCode.text!!.toString(),
			)
		else
			null
	}
}
