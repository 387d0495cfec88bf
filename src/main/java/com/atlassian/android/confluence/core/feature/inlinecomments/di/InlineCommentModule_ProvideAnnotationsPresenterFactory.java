/*
 * Supplies the HybridRendererAnnotationsPresenter binding by taking a
 * DefaultHybridRendererAnnotationsPresenter from implProvider and passing it through
 * InlineCommentModule.provideAnnotationsPresenter, so consumers only see the interface type.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import com.atlassian.android.confluence.core.feature.inlinecomments.view.DefaultHybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideAnnotationsPresenterFactory implements Factory<HybridRendererAnnotationsPresenter> {
  /**
   * The module is held, not built here, and its provideAnnotationsPresenter method decides what
   * the interface binding returns.
   */
  private final InlineCommentModule module;

  private final Provider<DefaultHybridRendererAnnotationsPresenter> implProvider;

  public InlineCommentModule_ProvideAnnotationsPresenterFactory(InlineCommentModule module,
      Provider<DefaultHybridRendererAnnotationsPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HybridRendererAnnotationsPresenter get() {
    // Each call asks implProvider for an implementation and runs the module method again; nothing
    // is cached here, so whether calls share one presenter is up to implProvider.
    return provideAnnotationsPresenter(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideAnnotationsPresenterFactory create(
      InlineCommentModule module,
      Provider<DefaultHybridRendererAnnotationsPresenter> implProvider) {
    return new InlineCommentModule_ProvideAnnotationsPresenterFactory(module, implProvider);
  }

  public static HybridRendererAnnotationsPresenter provideAnnotationsPresenter(
      InlineCommentModule instance, DefaultHybridRendererAnnotationsPresenter impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null presenter fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAnnotationsPresenter(impl));
  }
}
