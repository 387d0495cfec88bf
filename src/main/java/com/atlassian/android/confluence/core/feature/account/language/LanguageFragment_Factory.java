/*
 * Builds LanguageFragment instances for Dagger from three providers: a loop builder, a message
 * delegate and an app bar configuration. The loop builder is a function that takes a consumer of
 * LanguageViewEffect and returns a Mobius loop factory over LanguageState, LanguageEvent and
 * LanguageEffect. The fragment therefore receives a recipe for a loop rather than a running loop.
 * get() resolves all three providers each time and constructs a new fragment.
 */
package com.atlassian.android.confluence.core.feature.account.language;

import androidx.navigation.ui.AppBarConfiguration;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect;
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageViewEffect;
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent;
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageFragment_Factory implements Factory<LanguageFragment> {
  /**
   * Supplies the function itself, not its result. Nothing in this class applies it to a consumer;
   * it is passed on unapplied.
   */
  private final Provider<Function<Consumer<LanguageViewEffect>, MobiusLoop.Factory<LanguageState, LanguageEvent, LanguageEffect>>> loopBuilderProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<AppBarConfiguration> appBarConfigurationProvider;

  public LanguageFragment_Factory(
      Provider<Function<Consumer<LanguageViewEffect>, MobiusLoop.Factory<LanguageState, LanguageEvent, LanguageEffect>>> loopBuilderProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<AppBarConfiguration> appBarConfigurationProvider) {
    this.loopBuilderProvider = loopBuilderProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.appBarConfigurationProvider = appBarConfigurationProvider;
  }

  @Override
  public LanguageFragment get() {
    // Arguments are resolved left to right in constructor order, so a provider that throws stops
    // construction before the later providers are queried.
    return newInstance(loopBuilderProvider.get(), messageDelegateProvider.get(), appBarConfigurationProvider.get());
  }

  public static LanguageFragment_Factory create(
      Provider<Function<Consumer<LanguageViewEffect>, MobiusLoop.Factory<LanguageState, LanguageEvent, LanguageEffect>>> loopBuilderProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<AppBarConfiguration> appBarConfigurationProvider) {
    return new LanguageFragment_Factory(loopBuilderProvider, messageDelegateProvider, appBarConfigurationProvider);
  }

  public static LanguageFragment newInstance(
      Function<Consumer<LanguageViewEffect>, MobiusLoop.Factory<LanguageState, LanguageEvent, LanguageEffect>> loopBuilder,
      MessageDelegate messageDelegate, AppBarConfiguration appBarConfiguration) {
    // Checks nothing: the arguments reach the constructor exactly as given, including any null.
    return new LanguageFragment(loopBuilder, messageDelegate, appBarConfiguration);
  }
}
