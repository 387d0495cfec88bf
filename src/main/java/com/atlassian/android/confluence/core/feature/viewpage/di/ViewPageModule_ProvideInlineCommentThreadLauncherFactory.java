/*
 * Exposes ViewPageModule's inline comment thread launcher as a Dagger Factory. The module method
 * takes no arguments, so the factory holds only the module and calls it on each get.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideInlineCommentThreadLauncherFactory implements Factory<InlineCommentThreadLauncher> {
  private final ViewPageModule module;

  public ViewPageModule_ProvideInlineCommentThreadLauncherFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public InlineCommentThreadLauncher get() {
    // There is no caching here, so each call returns whatever the module method produces.
    return provideInlineCommentThreadLauncher(module);
  }

  public static ViewPageModule_ProvideInlineCommentThreadLauncherFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvideInlineCommentThreadLauncherFactory(module);
  }

  public static InlineCommentThreadLauncher provideInlineCommentThreadLauncher(ViewPageModule module) {
    // The module's result is passed through checkNotNullFromProvides, which throws a
    // NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(module.provideInlineCommentThreadLauncher());
  }
}
