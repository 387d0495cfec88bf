/*
 * Creates PageDeleterSnackbarPresenter objects for injection by resolving the Application and a
 * MessageDelegate from their providers and passing both to the constructor.
 */
package com.atlassian.android.confluence.core.feature.delete.service;

import android.app.Application;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageDeleterSnackbarPresenter_Factory implements Factory<PageDeleterSnackbarPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  public PageDeleterSnackbarPresenter_Factory(Provider<Application> applicationProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    this.applicationProvider = applicationProvider;
    this.messageDelegateProvider = messageDelegateProvider;
  }

  @Override
  public PageDeleterSnackbarPresenter get() {
    // Both providers are resolved on every call, so each get returns a new presenter. The
    // Application is resolved first, then the delegate.
    return newInstance(applicationProvider.get(), messageDelegateProvider.get());
  }

  public static PageDeleterSnackbarPresenter_Factory create(
      Provider<Application> applicationProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    return new PageDeleterSnackbarPresenter_Factory(applicationProvider, messageDelegateProvider);
  }

  /**
   * Direct construction path that bypasses the providers. The arguments are passed to the
   * constructor unchecked.
   */
  public static PageDeleterSnackbarPresenter newInstance(Application application,
      MessageDelegate messageDelegate) {
    return new PageDeleterSnackbarPresenter(application, messageDelegate);
  }
}
