/*
 * Creates TreeNavigationFragment objects through their no-argument constructor, a new fragment on
 * each get() call. create() always returns the one factory held in InstanceHolder.
 */
package com.atlassian.android.confluence.core.feature.tree;

import dagger.internal.Factory;

public final class TreeNavigationFragment_Factory implements Factory<TreeNavigationFragment> {
  @Override
  public TreeNavigationFragment get() {
    return newInstance();
  }

  public static TreeNavigationFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TreeNavigationFragment newInstance() {
    return new TreeNavigationFragment();
  }

  private static final class InstanceHolder {
    private static final TreeNavigationFragment_Factory INSTANCE = new TreeNavigationFragment_Factory();
  }
}
