/*
 * Declares the single method through which a TopUpSummaryFragment receives its injected fields.
 */
package io.jalvolia.core.top_up;

public interface TopUpSummaryFragment_GeneratedInjector {
  void injectTopUpSummaryFragment(TopUpSummaryFragment topUpSummaryFragment);
}
