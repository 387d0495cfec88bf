/*
 * Supplies presenters for injection. get() forwards to newInstance(), so every call builds a new
 * presenter, while create() always returns the same factory object.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage;


import dagger.internal.Factory;

/**
 * Dagger factory for DefaultViewPageInteractionsPresenter. With no dependencies, create() returns one shared
 * instance.
 */
public final class DefaultViewPageInteractionsPresenter_Factory implements Factory<DefaultViewPageInteractionsPresenter> {
  @Override
  public DefaultViewPageInteractionsPresenter get() {
    return newInstance();
  }

  public static DefaultViewPageInteractionsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultViewPageInteractionsPresenter newInstance() {
    return new DefaultViewPageInteractionsPresenter();
  }

  /**
   * This holder class is loaded only when create() first runs, so the single factory is built
   * lazily, once, under the JVM's class-initialization lock.
   */
  private static final class InstanceHolder {
    private static final DefaultViewPageInteractionsPresenter_Factory INSTANCE = new DefaultViewPageInteractionsPresenter_Factory();
  }
}
