/*
 * Supplies the InlineCommentsBottomSheetController by resolving a DefaultInlineCommentsController
 * and passing it through the module's provideInlineCommentsBottomSheetController. The interface
 * type is returned, and a null result is rejected.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import com.atlassian.android.confluence.core.feature.inlinecomments.view.DefaultInlineCommentsController;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentsBottomSheetController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideInlineCommentsBottomSheetControllerFactory implements Factory<InlineCommentsBottomSheetController> {
  private final InlineCommentModule module;

  /**
   * Concrete controller source; it is not touched until get() runs.
   */
  private final Provider<DefaultInlineCommentsController> implProvider;

  public InlineCommentModule_ProvideInlineCommentsBottomSheetControllerFactory(
      InlineCommentModule module, Provider<DefaultInlineCommentsController> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InlineCommentsBottomSheetController get() {
    // Each call performs a new provider lookup, and this class keeps no reference to the returned
    // controller.
    return provideInlineCommentsBottomSheetController(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideInlineCommentsBottomSheetControllerFactory create(
      InlineCommentModule module, Provider<DefaultInlineCommentsController> implProvider) {
    return new InlineCommentModule_ProvideInlineCommentsBottomSheetControllerFactory(module, implProvider);
  }

  public static InlineCommentsBottomSheetController provideInlineCommentsBottomSheetController(
      InlineCommentModule instance, DefaultInlineCommentsController impl) {
    // Callers see only the interface type, whichever object the module returns for impl.
    InlineCommentsBottomSheetController provided=instance.provideInlineCommentsBottomSheetController(impl);
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
