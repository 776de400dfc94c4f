/*
 * Supplies HomeCardsRefreshTrigger objects, which need no dependencies, so one shared factory
 * serves every caller.
 */
package io.jalvolia.core.main_menu.ui.home;

import dagger.internal.Factory;

public final class HomeCardsRefreshTrigger_Factory implements Factory<HomeCardsRefreshTrigger> {
  @Override
  public HomeCardsRefreshTrigger get() {
    return newInstance();
  }

  public static HomeCardsRefreshTrigger_Factory create() {
    // The holder class creates the single factory the first time create runs, and every later call
    // returns that same factory.
    return InstanceHolder.INSTANCE;
  }

  public static HomeCardsRefreshTrigger newInstance() {
    return new HomeCardsRefreshTrigger();
  }

  private static final class InstanceHolder {
    static final HomeCardsRefreshTrigger_Factory INSTANCE = new HomeCardsRefreshTrigger_Factory();
  }
}
