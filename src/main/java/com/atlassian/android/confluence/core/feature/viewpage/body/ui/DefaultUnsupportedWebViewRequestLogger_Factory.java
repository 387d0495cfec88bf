/*
 * Supplies DefaultUnsupportedWebViewRequestLogger objects built from a view-page request and a
 * user tracker, each pulled from its own provider when get runs.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUnsupportedWebViewRequestLogger_Factory implements Factory<DefaultUnsupportedWebViewRequestLogger> {
  /**
   * Held as a provider, so the view-page request is read when get runs rather than when the
   * factory is built.
   */
  private final Provider<ViewPageRequest> viewPageRequestProvider;

  private final Provider<ConnieUserTracker> trackerProvider;

  public DefaultUnsupportedWebViewRequestLogger_Factory(
      Provider<ViewPageRequest> viewPageRequestProvider,
      Provider<ConnieUserTracker> trackerProvider) {
    this.viewPageRequestProvider = viewPageRequestProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DefaultUnsupportedWebViewRequestLogger get() {
    // Every call makes a new logger from fresh provider reads; neither value is checked for null
    // here.
    return newInstance(viewPageRequestProvider.get(), trackerProvider.get());
  }

  public static DefaultUnsupportedWebViewRequestLogger_Factory create(
      Provider<ViewPageRequest> viewPageRequestProvider,
      Provider<ConnieUserTracker> trackerProvider) {
    return new DefaultUnsupportedWebViewRequestLogger_Factory(viewPageRequestProvider, trackerProvider);
  }

  public static DefaultUnsupportedWebViewRequestLogger newInstance(
      ViewPageRequest viewPageRequest, ConnieUserTracker tracker) {
    return new DefaultUnsupportedWebViewRequestLogger(viewPageRequest, tracker);
  }
}
