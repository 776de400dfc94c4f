package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * All texts of the app in one language, as GET translations answers them: one JSON object per
 * group, each holding key-to-text pairs. Every group has a default, so Gson keeps an empty group
 * for one missing from the answer. Groups whose keys are looked up at run time (getOrKey, or by
 * a key from the server) are plain maps.
 */
data class Translation(
    val common: Common = Common(),
    val error: ErrorTranslation = ErrorTranslation(),
    val address: Address = Address(),
    val balance: Balance = Balance(),
    @SerializedName("top_up")
    val topUp: TopUp = TopUp(),
    @SerializedName("guest_top_up")
    val guestTopUp: GuestTopUp = GuestTopUp(),
    @SerializedName("payment_card")
    val paymentCard: PaymentCard = PaymentCard(),
    @SerializedName("pay_in_store")
    val payInStore: PayInStore = PayInStore(),
    @SerializedName("transaction_confirmation_summary")
    val transactionConfirmationSummary: TransactionConfirmationSummary = TransactionConfirmationSummary(),
    val menu_options: MenuOptions = MenuOptions(),
    val settings_menu_options: SettingsMenuOptions = SettingsMenuOptions(),
    val settings_personal_details: SettingsPersonalDetails = SettingsPersonalDetails(),
    val settings_account_details: SettingsAccountDetails = SettingsAccountDetails(),
    val settings_contact: SettingsContact = SettingsContact(),
    val settings_notifications: LinkedHashMap<String, String> = LinkedHashMap(),
    val settings_tariff: LinkedHashMap<String, String> = LinkedHashMap(),
    val settings_contact_form: LinkedHashMap<String, String> = LinkedHashMap(),
    val settings_delete_account: LinkedHashMap<String, String> = LinkedHashMap(),
    val settings_emergency_phone: LinkedHashMap<String, String> = LinkedHashMap(),
    val sign_in_start: SignInStart = SignInStart(),
    val sign_in_verify_phone_pin: SignInVerifyPhonePin = SignInVerifyPhonePin(),
    val sign_in_verify_magic_link: SignInVerifyMagicLink = SignInVerifyMagicLink(),
    val sign_in_magic_link_not_working: SignInMagicLinkNotWorking = SignInMagicLinkNotWorking(),
    val sign_out_prompt: SignOutPrompt = SignOutPrompt(),
    val bank_id: BankID = BankID(),
    val login_help: LoginHelp = LoginHelp(),
    val maintenance: Maintenance = Maintenance(),
    val my_bills: MyBills = MyBills(),
    val transaction_type: LinkedHashMap<String, String> = LinkedHashMap(),
    val transaction_breakdown: LinkedHashMap<String, String> = LinkedHashMap(),
    val bill_breakdown_month: LinkedHashMap<String, String> = LinkedHashMap(),
    val bill_breakdown_year: LinkedHashMap<String, String> = LinkedHashMap(),
    val cge_bills: CgeBills = CgeBills(),
    val cge_bill_settings: CgeBillSettings = CgeBillSettings(),
    val cge_bill_settings_verification_prompt: CgeBillSettingsVerificationPrompt = CgeBillSettingsVerificationPrompt(),
    val cge_home_outages: CgeHomeOutages = CgeHomeOutages(),
    val cge_prompt_outage_claim_request: CgePromptOutageClaimRequest = CgePromptOutageClaimRequest(),
    val cge_submit_outage_claim_request: CgeSubmitOutageClaimRequest = CgeSubmitOutageClaimRequest(),
    val notifications_view: NotificationsView = NotificationsView(),
    val notifications_categories: LinkedHashMap<String, String> = LinkedHashMap(),
    val notifications_disabled: NotificationsDisabled = NotificationsDisabled(),
    val marketing_preferences: MarketingPreferences = MarketingPreferences(),
    val user_consents: LinkedHashMap<String, String> = LinkedHashMap(),
    val high_resolution_insights_data: HighResolutionInsightsData = HighResolutionInsightsData(),
    val home_profile_prompt: LinkedHashMap<String, String> = LinkedHashMap(),
    val home_profile_options: LinkedHashMap<String, String> = LinkedHashMap(),
    val annual_consumption: AnnualConsumption = AnnualConsumption(),
    val budget: Budget = Budget(),
    val connect_meter: ConnectMeter = ConnectMeter(),
    val awaiting_data_sync: AwaitingDataSync = AwaitingDataSync(),
    val energy_advisor: LinkedHashMap<String, String> = LinkedHashMap(),
    val home_pv_card: HomePVCardTranslation = HomePVCardTranslation(),
    val home_co2_card: HomeCo2Card = HomeCo2Card(),
    val home_smr_card: HomeSMRCard = HomeSMRCard(),
    val home_price_per_hour_card: HomePricePerHourCard = HomePricePerHourCard(),
    val submit_meter_read: LinkedHashMap<String, String> = LinkedHashMap(),
    val meter_reads_history: MeterReadsHistory = MeterReadsHistory(),
    val insight: Insight = Insight(),
    val insight_chart_filter_view: InsightChartFilterView = InsightChartFilterView(),
    val insight_price_per_hour_card: InsightPricePerHourCard = InsightPricePerHourCard(),
    val insights_comparison: InsightsComparison = InsightsComparison(),
    val insights_comparison_day: InsightsComparisonDay = InsightsComparisonDay(),
    val insights_comparison_month: InsightsComparisonMonth = InsightsComparisonMonth(),
    val insights_comparison_year: InsightsComparisonYear = InsightsComparisonYear(),
    val insights_comparison_similar_homes: InsightsComparisonSimilarHomes = InsightsComparisonSimilarHomes(),
    val insights_breakdown: InsightsBreakdown = InsightsBreakdown(),
    val breakdown_categories: LinkedHashMap<String, String> = LinkedHashMap(),
    val insights_pv_card: InsightsPvCard = InsightsPvCard(),
    val pv_savings_card: PvSavingsCard = PvSavingsCard(),
    val ev_card: EvCard = EvCard(),
    val ev_status: EvStatus = EvStatus(),
    val ev_charging_level: EvChargingLevel = EvChargingLevel(),
    val ev_insights_card: EvInsightsCard = EvInsightsCard(),
    val ev_smart_charge_card: EvSmartChargeCard = EvSmartChargeCard(),
    // The home tab's own texts.
    val home_consumption_summary_month: HomeConsumptionSummaryMonth = HomeConsumptionSummaryMonth(),
    val weather: LinkedHashMap<String, String> = LinkedHashMap(),
    val future_tariff: LinkedHashMap<String, String> = LinkedHashMap(),
    // The rows of the settings screen PV system (PVSystemViewModel).
    val pv_system: LinkedHashMap<String, String> = LinkedHashMap(),
)
