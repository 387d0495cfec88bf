/*
 * Creates NotificationSettingsPresenter objects in two phases. First, five feature dependencies go
 * to the constructor: the user tracker, both settings providers, the event logger and the device
 * notification setting provider. Then six base-presenter fields are set through
 * BaseMvpPresenter_MembersInjector: three RxJava Schedulers, an error dispatcher and two
 * disposers. The factory holds one provider per dependency, create wires them in constructor
 * order, and newInstance covers only the constructor phase.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.view;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.NotificationSettingsEventLogger;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceNotificationSettingProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationSettingsProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.SettingsProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotificationSettingsPresenter_Factory implements Factory<NotificationSettingsPresenter> {
  /**
   * This provider and the next four feed constructor arguments. The remaining six providers feed
   * field injection in get().
   */
  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<NotificationSettingsProvider> notificationSettingsProvider;

  private final Provider<SettingsProvider> settingsProvider;

  private final Provider<NotificationSettingsEventLogger> notificationSettingsEventLoggerProvider;

  private final Provider<DeviceNotificationSettingProvider> deviceNotificationSettingProvider;

  /**
   * The three Scheduler providers share one type, so only their position in the constructor and in
   * create decides which field each feeds. A swap compiles and silently puts, for example, the io
   * scheduler into the main-scheduler field.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * The two disposer types are distinct. LifecycleEventSubscriptionDisposer goes to the disposer
   * field and CompositeDisposableDisposer goes to the disposable-disposer field.
   */
  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  public NotificationSettingsPresenter_Factory(
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<NotificationSettingsProvider> notificationSettingsProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<NotificationSettingsEventLogger> notificationSettingsEventLoggerProvider,
      Provider<DeviceNotificationSettingProvider> deviceNotificationSettingProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider) {
    this.userTrackerProvider = userTrackerProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.settingsProvider = settingsProvider;
    this.notificationSettingsEventLoggerProvider = notificationSettingsEventLoggerProvider;
    this.deviceNotificationSettingProvider = deviceNotificationSettingProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
  }

  @Override
  public NotificationSettingsPresenter get() {
    // Each get() builds a new presenter and calls get() exactly once on each of the eleven
    // providers: five here and six in the injections below.
    NotificationSettingsPresenter instance = newInstance(userTrackerProvider.get(), notificationSettingsProvider.get(), settingsProvider.get(), notificationSettingsEventLoggerProvider.get(), deviceNotificationSettingProvider.get());
    // Field injection has to follow construction because it writes into the instance. Until these
    // six calls run, this factory has not set the base presenter's schedulers, error dispatcher or
    // disposers.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    return instance;
  }

  /**
   * Argument order mirrors the constructor. For example, passing the computation scheduler
   * provider sixth would make it the io scheduler.
   */
  public static NotificationSettingsPresenter_Factory create(
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<NotificationSettingsProvider> notificationSettingsProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<NotificationSettingsEventLogger> notificationSettingsEventLoggerProvider,
      Provider<DeviceNotificationSettingProvider> deviceNotificationSettingProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider) {
    return new NotificationSettingsPresenter_Factory(userTrackerProvider, notificationSettingsProvider, settingsProvider, notificationSettingsEventLoggerProvider, deviceNotificationSettingProvider, ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider);
  }

  /**
   * Covers the constructor phase alone and does not set the six base fields.
   * NotificationSettingsPresenter_MembersInjector performs that step for an existing instance.
   */
  public static NotificationSettingsPresenter newInstance(ConnieUserTracker userTracker,
      NotificationSettingsProvider notificationSettingsProvider,
      SettingsProvider settingsProvider,
      NotificationSettingsEventLogger notificationSettingsEventLogger,
      DeviceNotificationSettingProvider deviceNotificationSettingProvider) {
    return new NotificationSettingsPresenter(userTracker, notificationSettingsProvider, settingsProvider, notificationSettingsEventLogger, deviceNotificationSettingProvider);
  }
}
