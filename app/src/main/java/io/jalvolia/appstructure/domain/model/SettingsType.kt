package io.jalvolia.appstructure.domain.model

/**
 * A row or section header of the settings (account) tab. BUILD_ID is added by the settings screen
 * itself and is not configured.
 */
enum class SettingsType {
    // Section headers
    MY_ACCOUNT,
    MY_HOME,
    BILLING,
    SETTINGS,
    GENERAL_SETTINGS,
    CUSTOMER_SERVICE,
    PAYMENTS,
    METER_READS,
    DIGITAL_METER,
    PREPAYMENT,

    // Rows
    PERSONAL_DETAILS,
    ADDRESS,
    HOME_PROFILE,
    HOME_DETAILS,
    BILLS_AND_PAYMENTS,
    BILLING_DETAILS,
    INVOICE_PREFERENCE,
    MY_PAYMENT_CARDS,
    MY_METERS,
    TOP_UP,
    MY_TARIFF,
    HOURLY_TARIFF,
    VIEW_UPDATE_TARIFF,
    CONTRACT_RENEWAL,
    METER_READS_HISTORY,
    METER_CONNECTION,
    PV_SYSTEM,
    HALF_HOUR_CONSENT,
    NOTIFICATIONS,
    MARKETING_PREFERENCES,
    LANGUAGE,
    CONTACT,
    CONTACT_FORM,
    CLAIM_REQUEST,
    CUSTOMER_INFORMATION,
    EMERGENCY_PHONE_NUMBER,
    FAQ,
    REPORT_MOVE,
    PRIVACY_POLICY,
    LINK,
    APP_VERSION,
    DELETE_ACCOUNT,
    LOGOUT,
    BUILD_ID;

    companion object {
        /** Rows whose page opens outside the app (Utilities.openWeb), shown with the external arrow. */
        val externalTypes: Set<SettingsType> =
            setOf(FAQ, TOP_UP, REPORT_MOVE, PRIVACY_POLICY, INVOICE_PREFERENCE)
    }
}
