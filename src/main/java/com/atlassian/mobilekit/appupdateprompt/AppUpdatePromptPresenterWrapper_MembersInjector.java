/*
 * Fills the delegate field of an existing AppUpdatePromptPresenterWrapper with an
 * AppUpdatePromptPresenter taken from a provider. Dagger calls it after the wrapper is created
 * elsewhere.
 */
package com.atlassian.mobilekit.appupdateprompt;

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdatePromptPresenterWrapper_MembersInjector implements MembersInjector<AppUpdatePromptPresenterWrapper> {
  private final Provider<AppUpdatePromptPresenter> delegateProvider;

  public AppUpdatePromptPresenterWrapper_MembersInjector(Provider<AppUpdatePromptPresenter> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<AppUpdatePromptPresenterWrapper> create(Provider<AppUpdatePromptPresenter> delegateProvider) {
    return new AppUpdatePromptPresenterWrapper_MembersInjector(delegateProvider);
  }

  @Override
  public void injectMembers(AppUpdatePromptPresenterWrapper instance) {
    injectDelegate(instance, delegateProvider.get());
  }

  /**
   * Writes the field directly, so delegate must stay visible within this package. No null check is
   * done here.
   */
  public static void injectDelegate(AppUpdatePromptPresenterWrapper instance,
      AppUpdatePromptPresenter delegate) {
    instance.delegate = delegate;
  }
}
