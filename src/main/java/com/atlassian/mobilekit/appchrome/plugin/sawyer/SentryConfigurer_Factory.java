/*
 * Builds SentryConfigurer objects for Dagger from five injected dependencies: the crash-reporting
 * config, the Android Application, a traces sampler, a before-send callback and a
 * before-breadcrumb callback. The factory stores one provider per dependency; get() resolves all
 * five and passes them to newInstance(), which calls the SentryConfigurer constructor. The
 * argument order is the same in the constructor, create(), get() and newInstance(), so adding or
 * reordering a dependency means changing all four together.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer;

import android.app.Application;

import com.atlassian.mobilekit.appchrome.plugin.sentry.BeforeBreadcrumbCallback;
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryBeforeSendCallback;
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryTracesSampler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentryConfigurer_Factory implements Factory<SentryConfigurer> {
  /**
   * CrashReportingConfig is resolved from this package, unlike the three Sentry types imported
   * from the sentry package.
   */
  private final Provider<CrashReportingConfig> crashReportingConfigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SentryTracesSampler> sentryTracesSamplerProvider;

  private final Provider<SentryBeforeSendCallback> sentryBeforeSendCallbackProvider;

  /**
   * Named sentryBeforeBreadcrumbProvider, while the matching newInstance() parameter is
   * sentryBeforeBreadcrumbCallback; both carry the same BeforeBreadcrumbCallback.
   */
  private final Provider<BeforeBreadcrumbCallback> sentryBeforeBreadcrumbProvider;

  public SentryConfigurer_Factory(Provider<CrashReportingConfig> crashReportingConfigProvider,
      Provider<Application> applicationProvider,
      Provider<SentryTracesSampler> sentryTracesSamplerProvider,
      Provider<SentryBeforeSendCallback> sentryBeforeSendCallbackProvider,
      Provider<BeforeBreadcrumbCallback> sentryBeforeBreadcrumbProvider) {
    this.crashReportingConfigProvider = crashReportingConfigProvider;
    this.applicationProvider = applicationProvider;
    this.sentryTracesSamplerProvider = sentryTracesSamplerProvider;
    this.sentryBeforeSendCallbackProvider = sentryBeforeSendCallbackProvider;
    this.sentryBeforeBreadcrumbProvider = sentryBeforeBreadcrumbProvider;
  }

  @Override
  public SentryConfigurer get() {
    // Each provider is queried once per call, in the order the constructor expects, so every get()
    // yields a new SentryConfigurer.
    return newInstance(crashReportingConfigProvider.get(), applicationProvider.get(), sentryTracesSamplerProvider.get(), sentryBeforeSendCallbackProvider.get(), sentryBeforeBreadcrumbProvider.get());
  }

  public static SentryConfigurer_Factory create(
      Provider<CrashReportingConfig> crashReportingConfigProvider,
      Provider<Application> applicationProvider,
      Provider<SentryTracesSampler> sentryTracesSamplerProvider,
      Provider<SentryBeforeSendCallback> sentryBeforeSendCallbackProvider,
      Provider<BeforeBreadcrumbCallback> sentryBeforeBreadcrumbProvider) {
    return new SentryConfigurer_Factory(crashReportingConfigProvider, applicationProvider, sentryTracesSamplerProvider, sentryBeforeSendCallbackProvider, sentryBeforeBreadcrumbProvider);
  }

  public static SentryConfigurer newInstance(CrashReportingConfig crashReportingConfig,
      Application application, SentryTracesSampler sentryTracesSampler,
      SentryBeforeSendCallback sentryBeforeSendCallback,
      BeforeBreadcrumbCallback sentryBeforeBreadcrumbCallback) {
    return new SentryConfigurer(crashReportingConfig, application, sentryTracesSampler, sentryBeforeSendCallback, sentryBeforeBreadcrumbCallback);
  }
}
