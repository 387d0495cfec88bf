// Stand-in for the Dagger factory of FlightControl's DefaultFlightControl, which is not served; in the form of
// the app's other _Factory classes.
package com.atlassian.confluence.core.flightcontrol;

import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFlightControl_Factory implements Factory<DefaultFlightControl> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public DefaultFlightControl_Factory(Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public DefaultFlightControl get() {
    return newInstance(logoutUseCaseProvider.get());
  }

  public static DefaultFlightControl_Factory create(Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new DefaultFlightControl_Factory(logoutUseCaseProvider);
  }

  public static DefaultFlightControl newInstance(LogoutUseCase logoutUseCase) {
    return new DefaultFlightControl(logoutUseCase);
  }
}
