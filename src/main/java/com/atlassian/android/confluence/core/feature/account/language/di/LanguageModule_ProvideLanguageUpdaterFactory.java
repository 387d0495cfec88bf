/*
 * Turns a DefaultLanguageUpdater into the Mobius Update over LanguageState, LanguageEvent and
 * LanguageEffect that the language loop builder consumes. It does this by passing the updater
 * through LanguageModule's provideLanguageUpdater. The module instance is held for the factory's
 * lifetime, while a DefaultLanguageUpdater is requested from its provider on each get() call.
 */
package com.atlassian.android.confluence.core.feature.account.language.di;

import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect;
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent;
import com.atlassian.android.confluence.core.feature.account.language.model.DefaultLanguageUpdater;
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState;
import com.spotify.mobius.Update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_ProvideLanguageUpdaterFactory implements Factory<Update<LanguageState, LanguageEvent, LanguageEffect>> {
  private final LanguageModule module;

  private final Provider<DefaultLanguageUpdater> defaultLanguageUpdaterProvider;

  public LanguageModule_ProvideLanguageUpdaterFactory(LanguageModule module,
      Provider<DefaultLanguageUpdater> defaultLanguageUpdaterProvider) {
    this.module = module;
    this.defaultLanguageUpdaterProvider = defaultLanguageUpdaterProvider;
  }

  @Override
  public Update<LanguageState, LanguageEvent, LanguageEffect> get() {
    // This method adds no caching of its own, so whether repeated calls share one updater depends
    // on the bound provider.
    return provideLanguageUpdater(module, defaultLanguageUpdaterProvider.get());
  }

  public static LanguageModule_ProvideLanguageUpdaterFactory create(LanguageModule module,
      Provider<DefaultLanguageUpdater> defaultLanguageUpdaterProvider) {
    return new LanguageModule_ProvideLanguageUpdaterFactory(module, defaultLanguageUpdaterProvider);
  }

  public static Update<LanguageState, LanguageEvent, LanguageEffect> provideLanguageUpdater(
      LanguageModule instance, DefaultLanguageUpdater defaultLanguageUpdater) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing updater shows up as soon as this binding is resolved.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageUpdater(defaultLanguageUpdater));
  }
}
