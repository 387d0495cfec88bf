/*
 * Fills the fields of an existing DefaultConfluenceAppDelegate, which receives its dependencies by
 * field assignment rather than through its constructor. injectMembers resolves ten providers and
 * writes each result into the instance. The main and IO schedulers go through
 * DefaultBaseAppDelegate_MembersInjector, and the other eight are assigned by the static inject
 * methods here. Those static setters can also be called individually to set a single field.
 */
package com.atlassian.android.confluence.core.app;

import com.atlassian.android.confluence.core.base.app.DefaultBaseAppDelegate_MembersInjector;
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.config.GlobalConfig;
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.common.ui.darkmode.ApplicationNightModeThemer;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.WebViewVersionTracker;
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthFlowStartedNotifier;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DefaultConfluenceAppDelegate_MembersInjector implements MembersInjector<DefaultConfluenceAppDelegate> {
  /**
   * Two providers share the Scheduler type, and their roles come only from which base-delegate
   * setter receives them. Swapping the two in create() or the constructor would still compile but
   * would exchange the main and IO schedulers.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<GlobalConfig> configProvider;

  private final Provider<ChannelHelper> channelHelperProvider;

  private final Provider<ConfluenceSessionApdexTracker> confluenceApdexTrackerProvider;

  private final Provider<WebViewVersionTracker> webviewVersionTrackerProvider;

  private final Provider<AuthFlowStartedNotifier> authActivityStartedNotifierProvider;

  private final Provider<ApplicationNightModeThemer> applicationNightModeThemerProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * Only stores the providers and resolves none of them, so no dependency is created until
   * injectMembers runs.
   */
  public DefaultConfluenceAppDelegate_MembersInjector(
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<GlobalConfig> configProvider, Provider<ChannelHelper> channelHelperProvider,
      Provider<ConfluenceSessionApdexTracker> confluenceApdexTrackerProvider,
      Provider<WebViewVersionTracker> webviewVersionTrackerProvider,
      Provider<AuthFlowStartedNotifier> authActivityStartedNotifierProvider,
      Provider<ApplicationNightModeThemer> applicationNightModeThemerProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.configProvider = configProvider;
    this.channelHelperProvider = channelHelperProvider;
    this.confluenceApdexTrackerProvider = confluenceApdexTrackerProvider;
    this.webviewVersionTrackerProvider = webviewVersionTrackerProvider;
    this.authActivityStartedNotifierProvider = authActivityStartedNotifierProvider;
    this.applicationNightModeThemerProvider = applicationNightModeThemerProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers see only injectMembers. It passes all ten
   * providers through unchanged, in the same positional order as the constructor.
   */
  public static MembersInjector<DefaultConfluenceAppDelegate> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<GlobalConfig> configProvider, Provider<ChannelHelper> channelHelperProvider,
      Provider<ConfluenceSessionApdexTracker> confluenceApdexTrackerProvider,
      Provider<WebViewVersionTracker> webviewVersionTrackerProvider,
      Provider<AuthFlowStartedNotifier> authActivityStartedNotifierProvider,
      Provider<ApplicationNightModeThemer> applicationNightModeThemerProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new DefaultConfluenceAppDelegate_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, configProvider, channelHelperProvider, confluenceApdexTrackerProvider, webviewVersionTrackerProvider, authActivityStartedNotifierProvider, applicationNightModeThemerProvider, appPrefsProvider, devicePolicyApiProvider);
  }

  @Override
  public void injectMembers(DefaultConfluenceAppDelegate instance) {
    // The scheduler fields belong to the base delegate, so its injector's setters write them. They
    // are set first, before any Confluence-specific field.
    DefaultBaseAppDelegate_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    DefaultBaseAppDelegate_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    // Each remaining line resolves one provider and assigns the result. A provider that throws
    // stops injection partway, leaving the later fields, such as appPrefs and devicePolicyApi,
    // unassigned.
    injectConfig(instance, configProvider.get());
    injectChannelHelper(instance, channelHelperProvider.get());
    injectConfluenceApdexTracker(instance, confluenceApdexTrackerProvider.get());
    injectWebviewVersionTracker(instance, webviewVersionTrackerProvider.get());
    injectAuthActivityStartedNotifier(instance, authActivityStartedNotifierProvider.get());
    injectApplicationNightModeThemer(instance, applicationNightModeThemerProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectDevicePolicyApi(instance, devicePolicyApiProvider.get());
  }

  /**
   * These setters write straight to the delegate's fields, so the fields must be visible from this
   * package. No null check is made, so a null value is stored as is.
   */
  public static void injectConfig(DefaultConfluenceAppDelegate instance, GlobalConfig config) {
    instance.config = config;
  }

  public static void injectChannelHelper(DefaultConfluenceAppDelegate instance,
      ChannelHelper channelHelper) {
    instance.channelHelper = channelHelper;
  }

  public static void injectConfluenceApdexTracker(DefaultConfluenceAppDelegate instance,
      ConfluenceSessionApdexTracker confluenceApdexTracker) {
    instance.confluenceApdexTracker = confluenceApdexTracker;
  }

  public static void injectWebviewVersionTracker(DefaultConfluenceAppDelegate instance,
      WebViewVersionTracker webviewVersionTracker) {
    instance.webviewVersionTracker = webviewVersionTracker;
  }

  public static void injectAuthActivityStartedNotifier(DefaultConfluenceAppDelegate instance,
      AuthFlowStartedNotifier authActivityStartedNotifier) {
    instance.authActivityStartedNotifier = authActivityStartedNotifier;
  }

  public static void injectApplicationNightModeThemer(DefaultConfluenceAppDelegate instance,
      ApplicationNightModeThemer applicationNightModeThemer) {
    instance.applicationNightModeThemer = applicationNightModeThemer;
  }

  public static void injectAppPrefs(DefaultConfluenceAppDelegate instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectDevicePolicyApi(DefaultConfluenceAppDelegate instance,
      DevicePolicyApi devicePolicyApi) {
    // This is the last assignment in injectMembers, so once it returns all ten dependencies have
    // been written to the instance.
    instance.devicePolicyApi = devicePolicyApi;
  }
}
