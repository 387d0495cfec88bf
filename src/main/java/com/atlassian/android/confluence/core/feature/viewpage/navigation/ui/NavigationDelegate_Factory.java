/*
 * Supplies NavigationDelegate objects with no dependencies, and each get builds a new delegate.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui;

import dagger.internal.Factory;

public final class NavigationDelegate_Factory implements Factory<NavigationDelegate> {
  @Override
  public NavigationDelegate get() {
    return newInstance();
  }

  public static NavigationDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationDelegate newInstance() {
    return new NavigationDelegate();
  }

  /**
   * The nested holder class delays creating the single shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final NavigationDelegate_Factory INSTANCE = new NavigationDelegate_Factory();
  }
}
