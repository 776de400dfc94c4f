/*
 * Declares one method through which an implementing injector fills a TopUpActivity's fields.
 */
package io.jalvolia.core.top_up;

public interface TopUpActivity_GeneratedInjector {
  void injectTopUpActivity(TopUpActivity topUpActivity);
}
