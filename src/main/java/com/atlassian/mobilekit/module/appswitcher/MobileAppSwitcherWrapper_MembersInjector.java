/*
 * Sets the delegate field of a MobileAppSwitcherWrapper. It can pull the value from a Provider
 * through injectMembers, or take a ready-made AppSwitcher through the static helper, which is the
 * path DaggerAppSwitcherComponent uses.
 */
package com.atlassian.mobilekit.module.appswitcher;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileAppSwitcherWrapper_MembersInjector implements MembersInjector<MobileAppSwitcherWrapper> {
  private final Provider<AppSwitcher> delegateProvider;

  public MobileAppSwitcherWrapper_MembersInjector(Provider<AppSwitcher> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public void injectMembers(MobileAppSwitcherWrapper instance) {
    injectDelegate(instance, delegateProvider.get());
  }

  public static MembersInjector<MobileAppSwitcherWrapper> create(
      Provider<AppSwitcher> delegateProvider) {
    return new MobileAppSwitcherWrapper_MembersInjector(delegateProvider);
  }

  public static void injectDelegate(MobileAppSwitcherWrapper instance, AppSwitcher delegate) {
    // Direct field write, so the delegate field must remain visible to this package.
    instance.delegate = delegate;
  }
}
