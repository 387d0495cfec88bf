/*
 * Makes an EmojiPickerBottomSheet injectable as a plain Fragment. get takes a sheet from
 * implProvider and returns the module's result for it, typed as Fragment.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideEmojiPickerFragmentFactory implements Factory<Fragment> {
  private final ViewPageModule module;

  private final Provider<EmojiPickerBottomSheet> implProvider;

  public ViewPageModule_ProvideEmojiPickerFragmentFactory(ViewPageModule module,
      Provider<EmojiPickerBottomSheet> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Makes a new request to implProvider on every call, and the factory stores no fragment; a
    // null from the module raises a NullPointerException.
    return provideEmojiPickerFragment(module, implProvider.get());
  }

  public static ViewPageModule_ProvideEmojiPickerFragmentFactory create(ViewPageModule module,
      Provider<EmojiPickerBottomSheet> implProvider) {
    return new ViewPageModule_ProvideEmojiPickerFragmentFactory(module, implProvider);
  }

  public static Fragment provideEmojiPickerFragment(ViewPageModule instance,
      EmojiPickerBottomSheet impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiPickerFragment(impl));
  }
}
