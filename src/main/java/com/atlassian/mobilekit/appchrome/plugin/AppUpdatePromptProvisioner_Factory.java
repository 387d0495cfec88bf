/*
 * Dagger factory that wires AppUpdatePromptProvisioner to an update prompt presenter and an
 * AppRestartRecord. get() asks each Provider for its value only when called and passes the two
 * values in constructor order through newInstance, so each call yields a new provisioner.
 */
package com.atlassian.mobilekit.appchrome.plugin;

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AppUpdatePromptProvisioner from the update prompt presenter and the restart record.
 */
public final class AppUpdatePromptProvisioner_Factory implements Factory<AppUpdatePromptProvisioner> {
  private final Provider<AppUpdatePromptPresenter> presenterProvider;

  /**
   * Typed as AppRestartRecord rather than AppRestartRecordProvider, so whichever binding the graph
   * has for that type is injected.
   */
  private final Provider<AppRestartRecord> appRestartRecordProvider;

  public AppUpdatePromptProvisioner_Factory(Provider<AppUpdatePromptPresenter> presenterProvider,
      Provider<AppRestartRecord> appRestartRecordProvider) {
    this.presenterProvider = presenterProvider;
    this.appRestartRecordProvider = appRestartRecordProvider;
  }

  @Override
  public AppUpdatePromptProvisioner get() {
    return newInstance(presenterProvider.get(), appRestartRecordProvider.get());
  }

  public static AppUpdatePromptProvisioner_Factory create(Provider<AppUpdatePromptPresenter> presenterProvider,
      Provider<AppRestartRecord> appRestartRecordProvider) {
    return new AppUpdatePromptProvisioner_Factory(presenterProvider, appRestartRecordProvider);
  }

  public static AppUpdatePromptProvisioner newInstance(AppUpdatePromptPresenter presenter, AppRestartRecord appRestartRecord) {
    return new AppUpdatePromptProvisioner(presenter, appRestartRecord);
  }
}
