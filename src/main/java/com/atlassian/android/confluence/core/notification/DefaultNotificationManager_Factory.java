/*
 * Dagger Factory that builds a DefaultNotificationManager from ten providers covering the
 * signed-in account, push handling, preferences, notification settings and matching, the platform
 * notification service, push event logging and two schedulers. The constructor stores the
 * providers, get() resolves every one of them at call time, and newInstance passes the resulting
 * values on to the manager's constructor in a fixed order. create is the static way to obtain the
 * factory without resolving anything.
 */
package com.atlassian.android.confluence.core.notification;

import android.content.Context;

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.SettingsProvider;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger;
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationMatchProvider;
import com.atlassian.android.confluence.core.push.PushExperienceDelegate;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Keeps no built manager, so each get() yields a new DefaultNotificationManager.
 */
public final class DefaultNotificationManager_Factory implements Factory<DefaultNotificationManager> {
  /**
   * Supplies a SignedInAuthAccountProvider; newInstance takes the resolved value under the shorter
   * name signedInAccount.
   */
  private final Provider<SignedInAuthAccountProvider> signedInAccountProvider;

  private final Provider<PushExperienceDelegate> pushExperienceDelegateProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<SettingsProvider> settingsProvider;

  private final Provider<NotificationMatchProvider> notificationMatchProvider;

  /**
   * The platform android.app.NotificationManager, unlike the NotificationManagerCompat that the
   * action handler factory asks for.
   */
  private final Provider<android.app.NotificationManager> notificationManagerProvider;

  private final Provider<PushTrackEventLogger> pushTrackEventLoggerProvider;

  /**
   * This field and the next hold the same Scheduler type; they stay apart only by name here and by
   * position in the argument lists.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public DefaultNotificationManager_Factory(
      Provider<SignedInAuthAccountProvider> signedInAccountProvider,
      Provider<PushExperienceDelegate> pushExperienceDelegateProvider,
      Provider<Context> contextProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<NotificationMatchProvider> notificationMatchProvider,
      Provider<android.app.NotificationManager> notificationManagerProvider,
      Provider<PushTrackEventLogger> pushTrackEventLoggerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.signedInAccountProvider = signedInAccountProvider;
    this.pushExperienceDelegateProvider = pushExperienceDelegateProvider;
    this.contextProvider = contextProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.settingsProvider = settingsProvider;
    this.notificationMatchProvider = notificationMatchProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pushTrackEventLoggerProvider = pushTrackEventLoggerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Calls get() on all ten providers each time, in the same order as the constructor parameters of
   * DefaultNotificationManager, and passes the results straight to newInstance.
   */
  @Override
  public DefaultNotificationManager get() {
    return newInstance(signedInAccountProvider.get(), pushExperienceDelegateProvider.get(), contextProvider.get(), appPrefsProvider.get(), settingsProvider.get(), notificationMatchProvider.get(), notificationManagerProvider.get(), pushTrackEventLoggerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Wraps the providers without calling get() on any of them, so a missing binding only shows when
   * the manager is first built.
   */
  public static DefaultNotificationManager_Factory create(
      Provider<SignedInAuthAccountProvider> signedInAccountProvider,
      Provider<PushExperienceDelegate> pushExperienceDelegateProvider,
      Provider<Context> contextProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<NotificationMatchProvider> notificationMatchProvider,
      Provider<android.app.NotificationManager> notificationManagerProvider,
      Provider<PushTrackEventLogger> pushTrackEventLoggerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new DefaultNotificationManager_Factory(signedInAccountProvider, pushExperienceDelegateProvider, contextProvider, appPrefsProvider, settingsProvider, notificationMatchProvider, notificationManagerProvider, pushTrackEventLoggerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Parameter order must match the DefaultNotificationManager constructor exactly: the ioScheduler
   * comes before the mainScheduler, and swapping two arguments of the same type would still
   * compile.
   */
  public static DefaultNotificationManager newInstance(
      SignedInAuthAccountProvider signedInAccount,
      PushExperienceDelegate pushExperienceDelegate, Context context, AppPrefs appPrefs,
      SettingsProvider settingsProvider, NotificationMatchProvider notificationMatchProvider,
      android.app.NotificationManager notificationManager, PushTrackEventLogger pushTrackEventLogger,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    return new DefaultNotificationManager(signedInAccount, pushExperienceDelegate, context, appPrefs, settingsProvider, notificationMatchProvider, notificationManager, pushTrackEventLogger, ioScheduler, mainScheduler);
  }
}
