package io.jalvolia.core.consumption.model

/** The PV card's mode: production against consumption, or export against import. */
enum class PvMode { Default, Disaggregation }
