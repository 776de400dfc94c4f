/*
 * Groups the settings for each screen section into one value, together with three display flags
 * and a connect-web type. Every field is required, so all of them must be supplied when it is
 * built.
 */
package io.jalvolia.eliqmodels.dep

import io.jalvolia.eliqmodels.connect_meter.ConnectWebType

data class Blocks(
    val billsCard: BillsTab,
    val accountBalanceCard: AccountBalanceCard,
    val topView: TopView,
    val infoCard: InfoCard,
    val co2Card: CO2Card,
    val pvCard: HomePVCard,
    val termsConditionPrompt: TermsConditionPrompt,
    val billingDetailItem: BillingDetailItem,
    val chatType: ChatType,
    val loginEmailScreen: LoginEmailScreen,
    val showPersonalisedImages: Boolean,
    val showBreakdownInfo: Boolean,
    val showMultipleLocationIcon: Boolean,
    val connectWebType: ConnectWebType
)
