/*
 * Exposes the HybridRendererAnnotationsPresenter interface by passing a
 * DefaultHybridRendererAnnotationsPresenter from its provider through
 * ViewPageModule.provideAnnotationsPresenter. Dependents ask for the interface type, while the
 * concrete class comes from its own provider.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.DefaultHybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererAnnotationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideAnnotationsPresenterFactory implements Factory<HybridRendererAnnotationsPresenter> {
  private final ViewPageModule module;

  private final Provider<DefaultHybridRendererAnnotationsPresenter> implProvider;

  public ViewPageModule_ProvideAnnotationsPresenterFactory(ViewPageModule module,
      Provider<DefaultHybridRendererAnnotationsPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HybridRendererAnnotationsPresenter get() {
    // Resolves the implementation on each call, so whether dependents share one presenter depends
    // on how that provider is scoped.
    return provideAnnotationsPresenter(module, implProvider.get());
  }

  public static ViewPageModule_ProvideAnnotationsPresenterFactory create(ViewPageModule module,
      Provider<DefaultHybridRendererAnnotationsPresenter> implProvider) {
    return new ViewPageModule_ProvideAnnotationsPresenterFactory(module, implProvider);
  }

  /**
   * Rejects a null return from the module with a NullPointerException carrying the message below.
   */
  public static HybridRendererAnnotationsPresenter provideAnnotationsPresenter(ViewPageModule instance,
      DefaultHybridRendererAnnotationsPresenter impl) {
    return Preconditions.checkNotNull(instance.provideAnnotationsPresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
