/*
 * Collects a nickname for a card entered in a card input widget and validates both on a tap of the
 * next button. On success it commits autofill, sets the outgoing transitions and navigates to the
 * address confirmation screen with the card and nickname. All visible text comes from the injected
 * translation. The enter and return transitions are container transforms drawn over the navigation
 * host.
 */
package io.jalvolia.core.payment_cards

import androidx.fragment.app.Fragment
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.autofill.AutofillManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.R
import io.jalvolia.core.databinding.FragmentAddPaymentCardBinding
import io.jalvolia.core.utilities.extensions.applyBottomMarginFromSystemBar
import io.jalvolia.core.utilities.extensions.materialColor
import io.jalvolia.core.utilities.extensions.resetErrorOnTextChanged
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class AddPaymentCardFragment : Hilt_AddPaymentCardFragment(R.layout.fragment_add_payment_card) {

	@Inject
	lateinit var translation: Translation

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Entering morphs from the primary colour to the surface colour, and returning reverses
		// this so both ends of the shared element match.
		sharedElementEnterTransition = MaterialContainerTransform().apply {
			drawingViewId = R.id.nav_host_fragment
			startContainerColor = materialColor(androidx.appcompat.R.attr.colorPrimary)
			endContainerColor = materialColor(com.google.android.material.R.attr.colorSurface)
		}
		sharedElementReturnTransition = MaterialContainerTransform().apply {
			drawingViewId = R.id.nav_host_fragment
			startContainerColor = materialColor(com.google.android.material.R.attr.colorSurface)
			endContainerColor = materialColor(androidx.appcompat.R.attr.colorPrimary)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val binding = FragmentAddPaymentCardBinding.bind(view)

		binding.cardNameLayout.hint = translation.paymentCard.nickname
		binding.cardNameLayout.helperText = translation.paymentCard.nicknameHelperText
		binding.cardNameLayout.placeholderText = translation.paymentCard.nicknamePlaceholder
		// Clears the nickname error as soon as the user edits the field after a failed save.
		binding.cardNameLayout.resetErrorOnTextChanged()

		binding.next.text = translation.common.next

		binding.next.setOnClickListener { onSaveClick(binding) }

		binding.next.applyBottomMarginFromSystemBar()
	}

	private fun onSaveClick(binding: FragmentAddPaymentCardBinding) {
		// Both checks run before they are combined, so the nickname error is shown even when the
		// card input is also invalid.
		val isValid = binding.cardInput.isFilledCorrectly()
		val isNameValid = if (binding.cardName.text.isNullOrBlank()) {
			binding.cardNameLayout.error = translation.paymentCard.nicknameIsIncorrect
			false
		} else {
			true
		}

		if (isValid && isNameValid) {
			// AutofillManager exists only from API 26; commit marks the form as finished so
			// autofill can offer to save the entered values.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				ContextCompat.getSystemService(requireContext(), AutofillManager::class.java)?.commit()
			}

			// Set only on a successful save, so the sideways shared-axis motion applies to this
			// forward move and, reversed, to coming back.
			exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
			reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

			val paymentCard = binding.cardInput.paymentCard

			// The non-null assertion holds because the nickname was just checked to be non-blank.
			val action = ConfirmAddressFragment.bundleOf(paymentCard, binding.cardName.text!!.toString())
			findNavController().navigate(R.id.fragment_confirm_address, action)
		}
	}
}
