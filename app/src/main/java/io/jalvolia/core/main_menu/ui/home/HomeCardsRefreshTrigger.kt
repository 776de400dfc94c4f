/*
 * A singleton home cards refresh trigger, passing false to AbstractRefreshTrigger.
 */
package io.jalvolia.core.main_menu.ui.home

import io.jalvolia.core.payment_cards.data.AbstractRefreshTrigger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeCardsRefreshTrigger @Inject constructor() : AbstractRefreshTrigger(false)
