/*
 * Supplies the HybridRendererHeadingsPresenter interface by asking
 * ViewPageModule.provideHeadingsPresenter to expose a DefaultHybridRendererHeadingsPresenter taken
 * from its provider; each get call resolves that provider afresh, and a null result from the
 * module is rejected.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.DefaultHybridRendererHeadingsPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideHeadingsPresenterFactory implements Factory<HybridRendererHeadingsPresenter> {
  private final ViewPageModule module;

  private final Provider<DefaultHybridRendererHeadingsPresenter> implProvider;

  public ViewPageModule_ProvideHeadingsPresenterFactory(ViewPageModule module,
      Provider<DefaultHybridRendererHeadingsPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HybridRendererHeadingsPresenter get() {
    // A new lookup on implProvider happens on each call, so whether callers share one presenter
    // depends on that provider, not on this class.
    return provideHeadingsPresenter(module, implProvider.get());
  }

  public static ViewPageModule_ProvideHeadingsPresenterFactory create(ViewPageModule module,
      Provider<DefaultHybridRendererHeadingsPresenter> implProvider) {
    return new ViewPageModule_ProvideHeadingsPresenterFactory(module, implProvider);
  }

  public static HybridRendererHeadingsPresenter provideHeadingsPresenter(ViewPageModule instance,
      DefaultHybridRendererHeadingsPresenter impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so consumers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideHeadingsPresenter(impl));
  }
}
