/*
 * Creates SwitchSiteEffectHandler objects from a LoginStateManager, the current Site and a
 * HomeRefresher. Each get() resolves the three providers in that order and passes the results to
 * newInstance(), which calls the handler's constructor.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.account.settings.HomeRefresher;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchSiteEffectHandler_Factory implements Factory<SwitchSiteEffectHandler> {
  private final Provider<LoginStateManager> loginStateManagerProvider;

  /**
   * Resolved on every get() rather than when the factory is created, so a handler receives
   * whatever Site the provider yields at the moment that handler is built.
   */
  private final Provider<Site> currentSiteProvider;

  private final Provider<HomeRefresher> homeRefresherProvider;

  public SwitchSiteEffectHandler_Factory(Provider<LoginStateManager> loginStateManagerProvider,
      Provider<Site> currentSiteProvider, Provider<HomeRefresher> homeRefresherProvider) {
    this.loginStateManagerProvider = loginStateManagerProvider;
    this.currentSiteProvider = currentSiteProvider;
    this.homeRefresherProvider = homeRefresherProvider;
  }

  @Override
  public SwitchSiteEffectHandler get() {
    // Returns a new handler per call; a handler built earlier keeps the Site it was given, even if
    // the provider would now yield a different one.
    return newInstance(loginStateManagerProvider.get(), currentSiteProvider.get(), homeRefresherProvider.get());
  }

  public static SwitchSiteEffectHandler_Factory create(
      Provider<LoginStateManager> loginStateManagerProvider, Provider<Site> currentSiteProvider,
      Provider<HomeRefresher> homeRefresherProvider) {
    return new SwitchSiteEffectHandler_Factory(loginStateManagerProvider, currentSiteProvider, homeRefresherProvider);
  }

  public static SwitchSiteEffectHandler newInstance(LoginStateManager loginStateManager,
      Site currentSite, HomeRefresher homeRefresher) {
    return new SwitchSiteEffectHandler(loginStateManager, currentSite, homeRefresher);
  }
}
