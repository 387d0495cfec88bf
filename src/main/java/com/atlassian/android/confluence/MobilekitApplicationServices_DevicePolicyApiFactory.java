/*
 * Dagger factory for DevicePolicyApi, taken from a MobilekitApplicationServices module. Both get()
 * and devicePolicyApi() ask the module on every call, and a null result is rejected by Dagger's
 * null check.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_DevicePolicyApiFactory implements Factory<DevicePolicyApi> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_DevicePolicyApiFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    return devicePolicyApi(module);
  }

  public static MobilekitApplicationServices_DevicePolicyApiFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_DevicePolicyApiFactory(module);
  }

  /**
   * Static form, used when no factory object is needed; each call runs the module method again,
   * with no caching here.
   */
  public static DevicePolicyApi devicePolicyApi(MobilekitApplicationServices instance) {
    return Preconditions.checkNotNullFromProvides(instance.devicePolicyApi());
  }
}
