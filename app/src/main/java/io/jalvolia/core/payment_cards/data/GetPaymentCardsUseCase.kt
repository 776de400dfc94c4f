/*
 * Produces a stream of the current user's saved payment cards, fetched again each time the refresh
 * trigger emits. Each signal is mapped through fetchCards with mapLatest, so a newer signal
 * cancels a fetch still running. A fetch needs a known user email and a successful registration
 * check before the card request goes through PerformPaypointApiCall. Each returned entry becomes a
 * PaymentCard with a two-line title and a brand image.
 */
package io.jalvolia.core.payment_cards.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.R
import io.jalvolia.core.data.PerformPaypointApiCall
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.payment_cards.PaymentCard
import io.jalvolia.core.payment_cards.formatted
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.payment_card.GetPaymentCardsRequest
import io.jalvolia.network.service.payment_card.GetPaymentCardsResponse
import io.jalvolia.utils.PaymentCard.Type
import io.jalvolia.utils.PaymentCardExpiryDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class GetPaymentCardsUseCase @Inject constructor(
	@param:ApplicationModule.NewApiClient
	private val api: EliqApi,
	private val userRepository: UserRepository,
	private val refreshTrigger: PaymentCardsRefreshTrigger,
	private val ensureUserRegistered: EnsureUserRegisteredUseCase,
	private val performApiCall: PerformPaypointApiCall,
	@param:ApplicationContext private val context: Context,
) {

	operator fun invoke(): Flow<Result<List<PaymentCard>, String?>> = refreshTrigger
		.observe()
		.mapLatest { fetchCards() }

	private suspend fun fetchCards(): Result<List<PaymentCard>, String?> {
		// Without a stored email the result is a Failure with a null message, and no registration
		// check or API call is made.
		val email = userRepository.getCurrentUserEmail() ?: return Failure(null as String?)
		// A registration failure is returned unchanged, so the card request only runs after a
		// Success.
		when (val result = ensureUserRegistered()) {
			is Failure -> return result
			is Success -> Unit
		}
		return when (
			val cards = performApiCall.invokeGeneric {
				api.getPaymentCards(
					GetPaymentCardsRequest(
						clientId = ApplicationModule.CLIENT_ID,
						email = email
					)
				)
			}
		) {
			is Failure -> cards
			is Success -> Success(cards.value.data.map { it.toPaymentCard() })
		}
	}

	@Suppress("LongMethod", "CyclomaticComplexMethod")
	private fun GetPaymentCardsResponse.Data.toPaymentCard(): PaymentCard = PaymentCard(
		id = id,
		title = buildString {
			// For nick name "Home" and card ending "1234", the title is "Home", a line break, the
			// type label, " **** " and then "1234".
			append(nickName)
			append("\n")
			append(typeLabel())
			append(" **** ")
			append(cardEnding)
		},
		expiryDate = PaymentCardExpiryDate(
			month = expiryMonth,
			year = expiryYear,
		),
		isDefault = isDefault,
		image = when (cardType.type) {
			Type.VisaDebit, Type.VisaCredit, Type.VisaElectron -> R.drawable.card_visa
			Type.MastercardDebit, Type.MastercardCredit, Type.MastercardMaestro -> R.drawable.card_mastercard
		},
		address = address,
	)

	private fun GetPaymentCardsResponse.Data.typeLabel(): String {
		// The label is the string resource that formatted() picks for the card type, read through
		// the application context.
		return context.getString(cardType.type.formatted())
	}

}
