/*
 * Gives one shared, injectable AbstractRefreshTrigger per singleton scope, adding no behaviour of
 * its own.
 */
package io.jalvolia.core.main_menu.budget.data

import io.jalvolia.core.payment_cards.data.AbstractRefreshTrigger

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BudgetRefreshTrigger @Inject constructor() : AbstractRefreshTrigger()
