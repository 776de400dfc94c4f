/*
 * Lists the app's screens as enum constants, each paired with a fixed remoteName string. The
 * string is given per constant and is not derived from the constant's name, so the two can differ,
 * as ACCOUNT with "AccountMenu" or SPLASH with "SplashScreen" shows.
 */
package io.jalvolia.analytics.events

/**
 * remoteName is a plain constructor value. Renaming a constant leaves its string unchanged, while
 * editing the string changes what every caller reads. Nothing here checks that the strings are
 * unique, so keep each one distinct by hand.
 */
enum class Screen(val remoteName: String) {
    ACCOUNT("AccountMenu"),
    ACCOUNT_BILLS("AccountBills"),
    ACCOUNT_CONSENTS("AccountConsents"),
    ACCOUNT_CONTACT("AccountContact"),
    ACCOUNT_EMERGENCY_PHONE_NUMBER("AccountEmergencyPhone"),
    ACCOUNT_HOME_ADDRESS("AccountHomeAddress"),
    ACCOUNT_HOME_PROFILE("AccountHomeProfile"),
    ACCOUNT_LANGUAGE("AccountLanguage"),
    ACCOUNT_MARKETING_PREFERENCES("AccountMarketingPreferences"),
    ACCOUNT_NOTIFICATIONS_SETTINGS("AccountNotificationsSettings"),
    ACCOUNT_P_V("AccountPV"),
    ACCOUNT_PERSONAL_DETAILS("AccountPersonalDetails"),
    ACCOUNT_TARIFF("AccountTariff"),
    BILL_SETTING("BillSetting"),
    /**
     * The string starts with Account even though the constant name does not, and it ends in the
     * singular Detail.
     */
    BILLING_DETAILS("AccountBillingDetail"),
    BILLS("Bills"),
    BUDGET("Budget"),
    BUDGET_CREATE("CreateBudget"),
    BUDGET_EDIT("EditBudget"),
    BUDGET_MONTH("BudgetMonth"),
    BUDGET_WEEK("BudgetWeek"),
    CHAT("Chat"),
    CLAIM_AND_REQUEST("ClaimAndRequest"),
    CONSENT("Consent"),
    CONSENT_LEARN_MORE("ConsentLearnMore"),
    CUSTOMER_INFORMATION("AccountCustomerInformation"),
    DEBUG_SETTINGS("DebugSettings"),
    EV_CHARGING_LEVELS("EVChargingLevels"),
    EV_DETAILS("EVDetails"),
    EV_VENDORS("EVVendors"),
    FUTURE_TARIFF_INFO_LINK("FutureTariffInfoLink"),
    HOME("Home"),
    HOME_DETAILS("HomeDetails"),
    HOME_PROFILE_DIALOG("HomeProfileDialog"),
    /**
     * The constant names use Insight while the strings use Insights, so search by the string when
     * matching reported data.
     */
    INSIGHT_DAY("InsightsDay"),
    INSIGHT_MONTH("InsightsMonth"),
    INSIGHT_WEEK("InsightsWeek"),
    INSIGHT_YEAR("InsightsYear"),
    LOGIN("Login"),
    LOGIN_SETUP("LoginSetup"),
    METER_HISTORY("MeterHistory"),
    NOTIFICATIONS("Notifications"),
    PV("PV"),
    REPORT_OUTAGE("ReportOutage"),
    SIGNUP_LINK_OUT("SignUpLinkOut"),
    SPLASH("SplashScreen"),
    SUBMIT_METER_READ("SubmitMeterRead"),
    TOP_UP3_D_S_SCREEN("TopUp3DSScreen"),
    TOP_UP_ADD_NEW_CARD_SCREEN("TopUpAddNewCardScreen"),
    TOP_UP_AMOUNT_AND_PAYMENT_METHOD_SCREEN("TopUpAmountAndPaymentMethodScreen"),
    TOP_UP_IN_PROGRESS_SCREEN("TopUpInProgressScreen"),
    TOP_UP_NEW_CARD_ADDRESS_SCREEN("TopUpNewCardAddressScreen"),
    TOP_UP_PAYMENT_SUMMARY_SCREEN("TopUpPaymentSummaryScreen"),
    TOP_UP_RECEIPT_SCREEN("TopUpReceiptScreen"),
    WEB_MONITORS("WebMonitors"),
    WEB_TICKETS("WebTickets"),
    WEB_TIPS("WebTips"),
    WEB_VIEW_CONTRACT_RENEWAL("WebViewContractRenewal"),
    /**
     * The semicolon ends the constant list, and the enum declares no further members.
     */
    WELCOME_SIGN_UP_LOGIN("WelcomeSignupLogin");
}
