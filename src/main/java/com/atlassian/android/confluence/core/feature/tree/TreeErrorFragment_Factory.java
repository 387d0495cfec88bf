/*
 * Creates TreeErrorFragment objects through their no-argument constructor, a new fragment on each
 * get() call. create() reuses one factory from InstanceHolder.
 */
package com.atlassian.android.confluence.core.feature.tree;

import dagger.internal.Factory;

public final class TreeErrorFragment_Factory implements Factory<TreeErrorFragment> {
  @Override
  public TreeErrorFragment get() {
    return newInstance();
  }

  public static TreeErrorFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TreeErrorFragment newInstance() {
    return new TreeErrorFragment();
  }

  private static final class InstanceHolder {
    private static final TreeErrorFragment_Factory INSTANCE = new TreeErrorFragment_Factory();
  }
}
