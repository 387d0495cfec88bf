/*
 * Supplies HybridRendererConfigMacroPromiseHandler by calling
 * HybridModule.provideHybridRendererConfigPromiseHandler with a PageIdProvider, two schedulers, a
 * CompositeDisposables and an ErrorDispatcher. Each dependency arrives as its own Provider and is
 * resolved only when get() runs. The resolved values then go to the static helper, which rejects a
 * null result from the module.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.HybridRendererConfigMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HybridModule_ProvideHybridRendererConfigPromiseHandlerFactory implements Factory<HybridRendererConfigMacroPromiseHandler> {
  private final HybridModule module;

  private final Provider<PageIdProvider> pageIdProvider;

  /**
   * The IO and main scheduler providers share the type Provider<Scheduler>, so only argument
   * position tells them apart. Swapping them in the constructor or in create still compiles and
   * hands each scheduler to the other parameter.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  public HybridModule_ProvideHybridRendererConfigPromiseHandlerFactory(HybridModule module,
      Provider<PageIdProvider> pageIdProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    this.module = module;
    this.pageIdProvider = pageIdProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
  }

  /**
   * Resolves the five providers in field order, page id first and error dispatcher last, then
   * delegates. A provider that throws stops the chain before the module method is called.
   */
  @Override
  public HybridRendererConfigMacroPromiseHandler get() {
    return provideHybridRendererConfigPromiseHandler(module, pageIdProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), compositeDisposablesProvider.get(), errorDispatcherProvider.get());
  }

  public static HybridModule_ProvideHybridRendererConfigPromiseHandlerFactory create(HybridModule module,
      Provider<PageIdProvider> pageIdProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    return new HybridModule_ProvideHybridRendererConfigPromiseHandlerFactory(module, pageIdProvider, ioSchedulerProvider, mainSchedulerProvider, compositeDisposablesProvider, errorDispatcherProvider);
  }

  /**
   * Static so that callers holding ready values can build the handler without providers. A null
   * from the module method becomes a NullPointerException with the message below.
   */
  public static HybridRendererConfigMacroPromiseHandler provideHybridRendererConfigPromiseHandler(
      HybridModule instance, PageIdProvider pageIdProvider, Scheduler ioScheduler,
      Scheduler mainScheduler, CompositeDisposables compositeDisposables,
      ErrorDispatcher errorDispatcher) {
    return Preconditions.checkNotNull(instance.provideHybridRendererConfigPromiseHandler(pageIdProvider, ioScheduler, mainScheduler, compositeDisposables, errorDispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
