package io.jalvolia.eliqmodels.supply_status

/**
 * A power outage report. No caller builds one with content yet, so it declares none.
 */
class ReportOutage
