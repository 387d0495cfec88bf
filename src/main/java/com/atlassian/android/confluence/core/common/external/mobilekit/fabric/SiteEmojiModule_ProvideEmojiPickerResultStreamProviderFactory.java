/*
 * Supplies the dependency graph with an emoji picker result stream provider. get() resolves the
 * picker result handler and passes it to the module, which returns the object exposed under the
 * stream provider type.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteEmojiModule_ProvideEmojiPickerResultStreamProviderFactory implements Factory<EmojiPickerResultStreamProvider> {
  private final SiteEmojiModule module;

  private final Provider<EmojiPickerResultHandler> implProvider;

  public SiteEmojiModule_ProvideEmojiPickerResultStreamProviderFactory(SiteEmojiModule module,
      Provider<EmojiPickerResultHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EmojiPickerResultStreamProvider get() {
    // The handler provider is resolved on each get(), so its scoping decides whether successive
    // streams share one handler.
    return provideEmojiPickerResultStreamProvider(module, implProvider.get());
  }

  public static SiteEmojiModule_ProvideEmojiPickerResultStreamProviderFactory create(
      SiteEmojiModule module, Provider<EmojiPickerResultHandler> implProvider) {
    return new SiteEmojiModule_ProvideEmojiPickerResultStreamProviderFactory(module, implProvider);
  }

  public static EmojiPickerResultStreamProvider provideEmojiPickerResultStreamProvider(
      SiteEmojiModule instance, EmojiPickerResultHandler impl) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiPickerResultStreamProvider(impl));
  }
}
