package io.jalvolia.utils

/** An amount of money, in the app's currency. */
@JvmInline
value class Cost(val amount: Double)

/** An amount of energy, in kWh. */
@JvmInline
value class Energy(val kWh: Double)
