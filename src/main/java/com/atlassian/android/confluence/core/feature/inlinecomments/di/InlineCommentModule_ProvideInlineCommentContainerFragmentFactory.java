/*
 * Exposes an InlineCommentThreadContainerFragment as a plain Fragment by passing it through
 * InlineCommentModule. get() asks implProvider for the container fragment on each call and then
 * calls the static provideInlineCommentContainerFragment. That static method does the module call
 * and rejects a null result, so injection sites that only know the Fragment type still get a real
 * fragment.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadContainerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideInlineCommentContainerFragmentFactory implements Factory<Fragment> {
  private final InlineCommentModule module;

  private final Provider<InlineCommentThreadContainerFragment> implProvider;

  public InlineCommentModule_ProvideInlineCommentContainerFragmentFactory(InlineCommentModule module,
      Provider<InlineCommentThreadContainerFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Nothing is cached here, so whether each call gives a different fragment instance depends on
    // implProvider.
    return provideInlineCommentContainerFragment(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideInlineCommentContainerFragmentFactory create(
      InlineCommentModule module,
      Provider<InlineCommentThreadContainerFragment> implProvider) {
    return new InlineCommentModule_ProvideInlineCommentContainerFragmentFactory(module, implProvider);
  }

  public static Fragment provideInlineCommentContainerFragment(InlineCommentModule instance,
      InlineCommentThreadContainerFragment impl) {
    // If the module returns null, an exception is thrown here instead of a null Fragment being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideInlineCommentContainerFragment(impl));
  }
}
