/*
 * Supplies ViewPageInteractionsEventSource objects to Dagger: get() pulls a presenter from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.eventsource;

import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageInteractionsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPageInteractionsEventSource_Factory implements Factory<ViewPageInteractionsEventSource> {
  /**
   * Queried once for each get() call, so the provider's scoping decides whether event sources
   * share a presenter.
   */
  private final Provider<ViewPageInteractionsPresenter> viewPageInteractionsPresenterProvider;

  public ViewPageInteractionsEventSource_Factory(
      Provider<ViewPageInteractionsPresenter> viewPageInteractionsPresenterProvider) {
    this.viewPageInteractionsPresenterProvider = viewPageInteractionsPresenterProvider;
  }

  @Override
  public ViewPageInteractionsEventSource get() {
    return newInstance(viewPageInteractionsPresenterProvider.get());
  }

  /**
   * Stores the provider without calling it, so no presenter is resolved until get().
   */
  public static ViewPageInteractionsEventSource_Factory create(
      Provider<ViewPageInteractionsPresenter> viewPageInteractionsPresenterProvider) {
    return new ViewPageInteractionsEventSource_Factory(viewPageInteractionsPresenterProvider);
  }

  /**
   * Builds directly from a presenter the caller already has, with no provider involved; get() also
   * goes through here.
   */
  public static ViewPageInteractionsEventSource newInstance(
      ViewPageInteractionsPresenter viewPageInteractionsPresenter) {
    return new ViewPageInteractionsEventSource(viewPageInteractionsPresenter);
  }
}
