/*
 * Binds FlightControl by handing a DefaultFlightControl from its provider to
 * BaseModule.flightControl and returning that result, with a null check on the way out.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.confluence.core.flightcontrol.DefaultFlightControl;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_FlightControlFactory implements Factory<FlightControl> {
  private final BaseModule module;

  private final Provider<DefaultFlightControl> implProvider;

  public BaseModule_FlightControlFactory(BaseModule module,
      Provider<DefaultFlightControl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FlightControl get() {
    // implProvider.get runs before the module method, so any failure in obtaining
    // DefaultFlightControl propagates out of get before BaseModule is called.
    return flightControl(module, implProvider.get());
  }

  public static BaseModule_FlightControlFactory create(BaseModule module,
      Provider<DefaultFlightControl> implProvider) {
    return new BaseModule_FlightControlFactory(module, implProvider);
  }

  /**
   * Static so code already holding a module and an implementation can get the same null-checked
   * result without a factory instance.
   */
  public static FlightControl flightControl(BaseModule instance, DefaultFlightControl impl) {
    return Preconditions.checkNotNullFromProvides(instance.flightControl(impl));
  }
}
