/*
 * Callback for clicks on the advisor card, optionally carrying an advice.
 */
package io.jalvolia.core.advisor.listener

interface AdvisorCardListener {
  fun onAdvisorClicked(advice: String? = null)
}
