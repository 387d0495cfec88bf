/*
 * Supplies EditPageIdProvider objects to Dagger: get() builds a fresh one through newInstance() on
 * every call, while create() hands out one shared factory held lazily in InstanceHolder.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import dagger.internal.Factory;

public final class EditPageIdProvider_Factory implements Factory<EditPageIdProvider> {
  @Override
  public EditPageIdProvider get() {
    return newInstance();
  }

  public static EditPageIdProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditPageIdProvider newInstance() {
    return new EditPageIdProvider();
  }

  private static final class InstanceHolder {
    private static final EditPageIdProvider_Factory INSTANCE = new EditPageIdProvider_Factory();
  }
}
