package io.jalvolia.core.main_menu.ui.home

import io.jalvolia.analytics.events.PaymentClicked
import io.jalvolia.core.main_menu.ui.bills.data.AccountBalanceData
import io.jalvolia.core.main_menu.ui.bills.data.TransactionsData
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.billing.PaymentUrlModel
import okhttp3.ResponseBody
import okhttp3.internal.Util
import java.time.Duration
import java.time.Instant

private suspend fun HomeFragment.handleAccountBalance(data: AccountBalanceData) {
    if (data is AccountBalanceData.Success)
        homeCardsViewModel.addAccountBalanceData(data.accountBalance)
    else
        homeCardsViewModel.addAccountBalanceData(null)
}

private suspend fun HomeFragment.handleTransactions(data: TransactionsData) {
    // Only the first transaction is shown. An empty list or any non-Success result clears the card
    // with null.
    if (data is TransactionsData.Success && data.data.firstOrNull() != null) {
        homeCardsViewModel.addTransactionData(data.data.first())
    } else {
        homeCardsViewModel.addTransactionData(null)
    }
}

private suspend fun HomeFragment.handlePdfBody(body: ResponseBody) {
    // Dismiss the loading dialog first, so it is gone before the error dialog or the PDF viewer
    // appears.
    dismissLoadingDialog()
    // The body is compared with OkHttp's shared empty response, which counts as having nothing to
    // open.
    if (body == Util.EMPTY_RESPONSE) {
        DialogFactory.buildErrorDialog(requireContext()).show()
    } else {
        Utilities.openPDFContent(requireContext(), body.byteStream(), homeViewModel.getPDFName())
    }
}

private suspend fun HomeFragment.handlePaymentUrl(model: PaymentUrlModel?) {
    dismissLoadingDialog()
    // A null model, a null link and an empty link all end in the general error dialog. The !!
    // below relies on this check.
    if (model?.link.isNullOrEmpty().not()) {
        Utilities.openWeb(requireContext(), model?.link!!, translation.cge_bills.make_payment)
        // Tracked only after the link has been handed to openWeb.
        analyticsRepository.track(PaymentClicked())
    } else {
        DialogFactory.buildGeneralErrorDialog(requireContext()).show()
    }
}

// The balance is considered stale once an hour has passed since the last refresh.
private fun shouldRefreshBalance(refreshedAt: Instant?): Boolean {
    // Null means it was never refreshed. The boundary counts as stale: 59 minutes gives false, 60
    // minutes gives true.
    return refreshedAt == null ||
        Duration.between(refreshedAt, Instant.now()) >= Duration.ofHours(1)
}
