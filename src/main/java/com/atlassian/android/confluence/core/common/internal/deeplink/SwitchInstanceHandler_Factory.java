/*
 * Produces SwitchInstanceHandler objects for Dagger from a ContentActionProvider and a
 * ConfluenceSessionApdexTracker. create stores the two providers without resolving them. get()
 * pulls one value from each, in constructor order, and forwards both to newInstance, which builds
 * the handler. No instance is cached here, so each get() yields a new handler.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * com.atlassian.android.confluence.core.common.internal.deeplink.SwitchInstanceHandler.
 *
 * @see Factory
 */
public final class SwitchInstanceHandler_Factory implements Factory<SwitchInstanceHandler> {
  private final Provider<ContentActionProvider> contentActionProvider;

  private final Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider;

  public SwitchInstanceHandler_Factory(Provider<ContentActionProvider> contentActionProvider,
      Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider) {
    this.contentActionProvider = contentActionProvider;
    this.apdexTrackerProvider = apdexTrackerProvider;
  }

  @Override
  public SwitchInstanceHandler get() {
    return newInstance(contentActionProvider.get(), apdexTrackerProvider.get());
  }

  public static SwitchInstanceHandler_Factory create(Provider<ContentActionProvider> contentActionProvider,
      Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider) {
    return new SwitchInstanceHandler_Factory(contentActionProvider, apdexTrackerProvider);
  }

  /**
   * Bypasses the providers when the caller already holds both dependencies; the arguments go to
   * the constructor without any checks.
   */
  public static SwitchInstanceHandler newInstance(ContentActionProvider contentActionProvider,
      ConfluenceSessionApdexTracker apdexTracker) {
    return new SwitchInstanceHandler(contentActionProvider, apdexTracker);
  }
}
