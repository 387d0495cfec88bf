/*
 * Adapts ViewPageModule's method for building the hybrid renderer action-state-change presenter to
 * Dagger's Factory interface, so the dependency graph can produce one on demand. The static create
 * method wraps the module with providers for a TaskPresenter and a PageIdProvider. Each get call
 * resolves both providers and hands them to the static provide method, which delegates to the
 * module. Nothing is cached here, so any reuse of the presenter depends on how the graph wraps
 * this factory.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererActionStateChangePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.task.ui.TaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideHybridActionStateChangePresenterFactory implements Factory<HybridRendererActionStateChangePresenter> {
  private final ViewPageModule module;

  private final Provider<TaskPresenter> taskPresenterProvider;

  private final Provider<PageIdProvider> pageIdProvider;

  public ViewPageModule_ProvideHybridActionStateChangePresenterFactory(ViewPageModule module,
      Provider<TaskPresenter> taskPresenterProvider, Provider<PageIdProvider> pageIdProvider) {
    this.module = module;
    this.taskPresenterProvider = taskPresenterProvider;
    this.pageIdProvider = pageIdProvider;
  }

  @Override
  public HybridRendererActionStateChangePresenter get() {
    // Both providers are resolved on every call, in argument order, before the module builds the
    // presenter.
    return provideHybridActionStateChangePresenter(module, taskPresenterProvider.get(), pageIdProvider.get());
  }

  public static ViewPageModule_ProvideHybridActionStateChangePresenterFactory create(ViewPageModule module,
      Provider<TaskPresenter> taskPresenterProvider, Provider<PageIdProvider> pageIdProvider) {
    return new ViewPageModule_ProvideHybridActionStateChangePresenterFactory(module, taskPresenterProvider, pageIdProvider);
  }

  public static HybridRendererActionStateChangePresenter provideHybridActionStateChangePresenter(
      ViewPageModule module, TaskPresenter taskPresenter, PageIdProvider pageIdProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing presenter fails during injection rather than later when it is used.
    return Preconditions.checkNotNullFromProvides(module.provideHybridActionStateChangePresenter(taskPresenter, pageIdProvider));
  }
}
