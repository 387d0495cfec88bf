/*
 * Supplies a plain Fragment binding whose value is an InlineCommentThreadOneEditorFragment taken
 * from implProvider and passed through the module's provideInlineCommentOneEditorFragment, so
 * consumers see only the Fragment type.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadOneEditorFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideInlineCommentOneEditorFragmentFactory implements Factory<Fragment> {
  private final InlineCommentModule module;

  private final Provider<InlineCommentThreadOneEditorFragment> implProvider;

  public InlineCommentModule_ProvideInlineCommentOneEditorFragmentFactory(
      InlineCommentModule module,
      Provider<InlineCommentThreadOneEditorFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // implProvider.get() runs on every call and this class keeps no instance, so whether two calls
    // return the same fragment depends only on implProvider.
    return provideInlineCommentOneEditorFragment(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideInlineCommentOneEditorFragmentFactory create(
      InlineCommentModule module,
      Provider<InlineCommentThreadOneEditorFragment> implProvider) {
    return new InlineCommentModule_ProvideInlineCommentOneEditorFragmentFactory(module, implProvider);
  }

  public static Fragment provideInlineCommentOneEditorFragment(InlineCommentModule instance,
      InlineCommentThreadOneEditorFragment impl) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the fragment's user.
    return Preconditions.checkNotNullFromProvides(instance.provideInlineCommentOneEditorFragment(impl));
  }
}
