/*
 * Builds PushNotificationPresenter instances for Dagger. The constructor only stores ten
 * javax.inject Providers. Each get() call asks every one of them for a value and passes the ten
 * values, in position, to newInstance, which calls the presenter's constructor. create is a static
 * alias for the constructor. newInstance lets callers that already hold the dependencies build a
 * presenter without any providers.
 */
package com.atlassian.android.confluence.core.push;

import android.app.NotificationManager;
import android.content.Context;

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.push.provider.PNActionsProvider;
import com.atlassian.android.confluence.core.push.provider.PNDismissEventHandlingReceiverPendingIntentProvider;
import com.atlassian.android.confluence.core.push.provider.PNGroupIdProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationPresenter_Factory implements Factory<PushNotificationPresenter> {
  /**
   * The ten Provider fields are final and set once in the constructor. None is read until get(),
   * so each dependency is resolved only when a presenter is actually requested.
   */
  private final Provider<SignedInAuthAccountProvider> signedInAccountProvider;

  private final Provider<PushNotificationContentPendingIntentProvider> intentProvider;

  private final Provider<PushNotificationIconLoader> iconLoaderProvider;

  private final Provider<PushNotificationSettingsProvider> settingsProvider;

  private final Provider<NotificationManager> androidNotificationManagerProvider;

  private final Provider<PNActionsProvider> actionProvider;

  private final Provider<PNDismissEventHandlingReceiverPendingIntentProvider> dismissEventHandlingReceiverIntentProvider;

  private final Provider<PNGroupIdProvider> pnGroupIdProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public PushNotificationPresenter_Factory(
      Provider<SignedInAuthAccountProvider> signedInAccountProvider,
      Provider<PushNotificationContentPendingIntentProvider> intentProvider,
      Provider<PushNotificationIconLoader> iconLoaderProvider,
      Provider<PushNotificationSettingsProvider> settingsProvider,
      Provider<NotificationManager> androidNotificationManagerProvider,
      Provider<PNActionsProvider> actionProvider,
      Provider<PNDismissEventHandlingReceiverPendingIntentProvider> dismissEventHandlingReceiverIntentProvider,
      Provider<PNGroupIdProvider> pnGroupIdProvider, Provider<Context> contextProvider,
      Provider<AppPrefs> appPrefsProvider) {
    // Only references are stored here. No provider's get() is called, so building the factory
    // creates none of the dependencies.
    this.signedInAccountProvider = signedInAccountProvider;
    this.intentProvider = intentProvider;
    this.iconLoaderProvider = iconLoaderProvider;
    this.settingsProvider = settingsProvider;
    this.androidNotificationManagerProvider = androidNotificationManagerProvider;
    this.actionProvider = actionProvider;
    this.dismissEventHandlingReceiverIntentProvider = dismissEventHandlingReceiverIntentProvider;
    this.pnGroupIdProvider = pnGroupIdProvider;
    this.contextProvider = contextProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public PushNotificationPresenter get() {
    // Each call resolves all ten providers afresh, in this order, and then constructs a new
    // presenter, so two get() calls give two distinct presenters. Whether those presenters share
    // dependencies depends on what each provider returns.
    return newInstance(signedInAccountProvider.get(), intentProvider.get(), iconLoaderProvider.get(), settingsProvider.get(), androidNotificationManagerProvider.get(), actionProvider.get(), dismissEventHandlingReceiverIntentProvider.get(), pnGroupIdProvider.get(), contextProvider.get(), appPrefsProvider.get());
  }

  public static PushNotificationPresenter_Factory create(
      Provider<SignedInAuthAccountProvider> signedInAccountProvider,
      Provider<PushNotificationContentPendingIntentProvider> intentProvider,
      Provider<PushNotificationIconLoader> iconLoaderProvider,
      Provider<PushNotificationSettingsProvider> settingsProvider,
      Provider<NotificationManager> androidNotificationManagerProvider,
      Provider<PNActionsProvider> actionProvider,
      Provider<PNDismissEventHandlingReceiverPendingIntentProvider> dismissEventHandlingReceiverIntentProvider,
      Provider<PNGroupIdProvider> pnGroupIdProvider, Provider<Context> contextProvider,
      Provider<AppPrefs> appPrefsProvider) {
    // Passes the providers through in the same order as the constructor's parameters, which also
    // matches the order newInstance takes.
    return new PushNotificationPresenter_Factory(signedInAccountProvider, intentProvider, iconLoaderProvider, settingsProvider, androidNotificationManagerProvider, actionProvider, dismissEventHandlingReceiverIntentProvider, pnGroupIdProvider, contextProvider, appPrefsProvider);
  }

  /**
   * The parameter names keep the Provider suffix, but their types are resolved instances. The
   * argument order must match PushNotificationPresenter's constructor, which this method calls
   * directly.
   */
  public static PushNotificationPresenter newInstance(
      SignedInAuthAccountProvider signedInAccountProvider,
      PushNotificationContentPendingIntentProvider intentProvider,
      PushNotificationIconLoader iconLoaderProvider,
      PushNotificationSettingsProvider settingsProvider,
      NotificationManager androidNotificationManagerProvider, PNActionsProvider actionProvider,
      PNDismissEventHandlingReceiverPendingIntentProvider dismissEventHandlingReceiverIntentProvider,
      PNGroupIdProvider pnGroupIdProvider, Context contextProvider, AppPrefs appPrefsProvider) {
    // No checks are made here, so a null from any provider reaches the presenter's constructor
    // unchanged.
    return new PushNotificationPresenter(signedInAccountProvider, intentProvider, iconLoaderProvider, settingsProvider, androidNotificationManagerProvider, actionProvider, dismissEventHandlingReceiverIntentProvider, pnGroupIdProvider, contextProvider, appPrefsProvider);
  }
}
