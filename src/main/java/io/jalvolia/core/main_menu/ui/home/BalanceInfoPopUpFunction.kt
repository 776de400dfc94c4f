/*
 * Wraps HomeFragment.showBalanceInfoPopUp as a bound one-argument function over the balance info
 * dialog content.
 */
package io.jalvolia.core.main_menu.ui.home

import io.jalvolia.core.main_menu.ui.top_up.data.ObserveBalanceUseCase
import kotlin.jvm.internal.FunctionReferenceImpl

private class BalanceInfoPopUpFunction(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    HomeFragment::class.java,
    "showBalanceInfoPopUp",
    "showBalanceInfoPopUp(Lio/jalvolia/core/main_menu/ui/top_up/data/ObserveBalanceUseCase\$Data\$InfoDialog\$Content;)V",
    0
), Function1<ObserveBalanceUseCase.Data.InfoDialog.Content, Unit> {
    /**
     * The bound receiver is cast back to HomeFragment, so any other receiver makes this call throw
     * ClassCastException.
     */
    override fun invoke(content: ObserveBalanceUseCase.Data.InfoDialog.Content) {
        (this.receiver as HomeFragment).showBalanceInfoPopUp(content)
    }
}
