/*
 * Exposes a CommentsDialogFragment as a plain androidx Fragment: get() obtains the dialog fragment
 * from the held provider, passes it to the module's provideCommentsDialogFragment and returns the
 * checked result under the wider Fragment type.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.pagecomments.ui.CommentsDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Typed as Factory<Fragment>, so injection sites receive only a Fragment reference, not the dialog
 * subclass.
 */
public final class PageCommentsModule_ProvideCommentsDialogFragmentFactory implements Factory<Fragment> {
  private final PageCommentsModule module;

  private final Provider<CommentsDialogFragment> implProvider;

  public PageCommentsModule_ProvideCommentsDialogFragmentFactory(PageCommentsModule module,
      Provider<CommentsDialogFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Each call fetches a fragment from implProvider and keeps nothing, so any reuse of one
    // fragment instance depends on that provider.
    return provideCommentsDialogFragment(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideCommentsDialogFragmentFactory create(PageCommentsModule module,
      Provider<CommentsDialogFragment> implProvider) {
    return new PageCommentsModule_ProvideCommentsDialogFragmentFactory(module, implProvider);
  }

  /**
   * Proxies {@link PageCommentsModule#provideCommentsDialogFragment}.
   */
  public static Fragment provideCommentsDialogFragment(PageCommentsModule instance,
      CommentsDialogFragment impl) {
    // A null return from the module triggers a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsDialogFragment(impl));
  }
}
