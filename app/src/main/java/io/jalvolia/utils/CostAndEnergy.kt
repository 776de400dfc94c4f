package io.jalvolia.utils

/** An amount shown either as money or as energy. */
sealed interface CostOrEnergy

/** An amount of money, in the app's currency. */
@JvmInline
value class Cost(val amount: Double) : CostOrEnergy

/** An amount of energy, in kWh. */
@JvmInline
value class Energy(val kWh: Double) : CostOrEnergy
