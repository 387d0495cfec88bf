/*
 * Builds ThemeFragment instances through constructor injection. The fragment receives a loop
 * builder, a MessageDelegate and an AppBarConfiguration. get() resolves all three providers and
 * passes them to newInstance, which calls the ThemeFragment constructor, so every get() yields a
 * new fragment.
 */
package com.atlassian.android.confluence.core.feature.account.theme;

import androidx.navigation.ui.AppBarConfiguration;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect;
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeViewEffect;
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent;
import com.atlassian.android.confluence.core.feature.account.theme.model.ThemeState;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeFragment_Factory implements Factory<ThemeFragment> {
  /**
   * The injected value is a Mobius Function. Given a Consumer of ThemeViewEffect, it returns a
   * MobiusLoop.Factory over ThemeState, ThemeEvent and ThemeEffect, so the loop factory can only
   * be made once the caller has a consumer for view effects.
   */
  private final Provider<Function<Consumer<ThemeViewEffect>, MobiusLoop.Factory<ThemeState, ThemeEvent, ThemeEffect>>> loopBuilderProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<AppBarConfiguration> appBarConfigurationProvider;

  public ThemeFragment_Factory(
      Provider<Function<Consumer<ThemeViewEffect>, MobiusLoop.Factory<ThemeState, ThemeEvent, ThemeEffect>>> loopBuilderProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<AppBarConfiguration> appBarConfigurationProvider) {
    this.loopBuilderProvider = loopBuilderProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.appBarConfigurationProvider = appBarConfigurationProvider;
  }

  @Override
  public ThemeFragment get() {
    // The order of the providers here fixes the constructor argument order: loop builder, message
    // delegate, app bar configuration.
    return newInstance(loopBuilderProvider.get(), messageDelegateProvider.get(), appBarConfigurationProvider.get());
  }

  public static ThemeFragment_Factory create(
      Provider<Function<Consumer<ThemeViewEffect>, MobiusLoop.Factory<ThemeState, ThemeEvent, ThemeEffect>>> loopBuilderProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<AppBarConfiguration> appBarConfigurationProvider) {
    return new ThemeFragment_Factory(loopBuilderProvider, messageDelegateProvider, appBarConfigurationProvider);
  }

  /**
   * Can be used directly when all three values are already resolved, skipping the providers.
   */
  public static ThemeFragment newInstance(
      Function<Consumer<ThemeViewEffect>, MobiusLoop.Factory<ThemeState, ThemeEvent, ThemeEffect>> loopBuilder,
      MessageDelegate messageDelegate, AppBarConfiguration appBarConfiguration) {
    return new ThemeFragment(loopBuilder, messageDelegate, appBarConfiguration);
  }
}
