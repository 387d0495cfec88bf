/*
 * Exposes an InlineCommentThreadFragment as a plain Fragment through InlineCommentModule. get()
 * takes the thread fragment from implProvider on every call and then delegates to the static
 * provideInlineCommentFragment. The static method calls the module and checks the result for null,
 * and it can also be used without creating this factory.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideInlineCommentFragmentFactory implements Factory<Fragment> {
  private final InlineCommentModule module;

  private final Provider<InlineCommentThreadFragment> implProvider;

  public InlineCommentModule_ProvideInlineCommentFragmentFactory(InlineCommentModule module,
      Provider<InlineCommentThreadFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // The concrete fragment type is only seen here, and callers get it under the Fragment type.
    return provideInlineCommentFragment(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideInlineCommentFragmentFactory create(
      InlineCommentModule module, Provider<InlineCommentThreadFragment> implProvider) {
    return new InlineCommentModule_ProvideInlineCommentFragmentFactory(module, implProvider);
  }

  public static Fragment provideInlineCommentFragment(InlineCommentModule instance,
      InlineCommentThreadFragment impl) {
    // checkNotNullFromProvides throws when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInlineCommentFragment(impl));
  }
}
