package io.jalvolia.appstructure.domain.model

/**
 * A card of the home screen. HomeAdapter uses the ordinal as view type and item id.
 * PV_CARD and PV_DISAGG take the CONSUMPTION_SUMMARY place for locations with PV data.
 */
enum class HomeCard {
    ACCOUNT_BALANCE,
    CONSUMPTION_SUMMARY,
    OUTAGES,
    CLAIM_REQUEST,
    HOME_PROFILE,
    CO2_CARD,
    BUDGET,
    INFO_CARD,
    PV_CARD,
    DAILY_ENERGY_PRICE,
    METER_READ_CARD,
    EV_CARD,
    ENERGY_ADVISOR,
    CONNECT_METER,
    PV_DISAGG,
    PAY_IN_STORE,
    BALANCE_ELECTRICITY,
    BALANCE_GAS
}
