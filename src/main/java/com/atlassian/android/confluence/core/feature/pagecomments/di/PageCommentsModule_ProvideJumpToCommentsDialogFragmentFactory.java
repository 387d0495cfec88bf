/*
 * Exposes a JumpToCommentsDialogFragment as an androidx Fragment: get() obtains the fragment from
 * the stored provider, passes it through the module's provideJumpToCommentsDialogFragment and
 * returns the null-checked result under the broader Fragment type.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.pagecomments.ui.JumpToCommentsDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Declared as Factory<Fragment>, so anything injected from it sees only the Fragment type, not the
 * dialog subclass.
 */
public final class PageCommentsModule_ProvideJumpToCommentsDialogFragmentFactory implements Factory<Fragment> {
  private final PageCommentsModule module;

  private final Provider<JumpToCommentsDialogFragment> implProvider;

  public PageCommentsModule_ProvideJumpToCommentsDialogFragmentFactory(PageCommentsModule module,
      Provider<JumpToCommentsDialogFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Fetches a fresh value from implProvider on every call and stores nothing, so fragment reuse
    // depends entirely on that provider.
    return provideJumpToCommentsDialogFragment(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideJumpToCommentsDialogFragmentFactory create(PageCommentsModule module,
      Provider<JumpToCommentsDialogFragment> implProvider) {
    return new PageCommentsModule_ProvideJumpToCommentsDialogFragmentFactory(module, implProvider);
  }

  /**
   * Proxies {@link PageCommentsModule#provideJumpToCommentsDialogFragment}.
   */
  public static Fragment provideJumpToCommentsDialogFragment(PageCommentsModule instance,
      JumpToCommentsDialogFragment impl) {
    // A null from the module method causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions
        .checkNotNullFromProvides(instance.provideJumpToCommentsDialogFragment(impl));
  }
}
