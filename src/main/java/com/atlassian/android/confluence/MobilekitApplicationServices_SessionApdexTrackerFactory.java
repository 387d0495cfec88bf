/*
 * Supplies a SessionApdexTracker by delegating to
 * MobilekitApplicationServices.sessionApdexTracker(). Code that holds the module can call the
 * static sessionApdexTracker directly, while code that needs a Factory gets one from create() and
 * calls get().
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_SessionApdexTrackerFactory implements Factory<SessionApdexTracker> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_SessionApdexTrackerFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public SessionApdexTracker get() {
    // The factory keeps no instance of its own, so each call goes back to the module method.
    return sessionApdexTracker(module);
  }

  public static MobilekitApplicationServices_SessionApdexTrackerFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_SessionApdexTrackerFactory(module);
  }

  public static SessionApdexTracker sessionApdexTracker(MobilekitApplicationServices instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.sessionApdexTracker());
  }
}
