/*
 * Provides DeeplinkAnalytics from MobilekitApplicationServices.deeplinkAnalytics. The constructor
 * stores the module, and get delegates to the static deeplinkAnalytics, so the instance and static
 * paths go through the same module call.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.DeeplinkAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_DeeplinkAnalyticsFactory implements Factory<DeeplinkAnalytics> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_DeeplinkAnalyticsFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public DeeplinkAnalytics get() {
    return deeplinkAnalytics(module);
  }

  public static MobilekitApplicationServices_DeeplinkAnalyticsFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_DeeplinkAnalyticsFactory(module);
  }

  public static DeeplinkAnalytics deeplinkAnalytics(MobilekitApplicationServices instance) {
    // Null results throw NullPointerException instead of reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.deeplinkAnalytics());
  }
}
