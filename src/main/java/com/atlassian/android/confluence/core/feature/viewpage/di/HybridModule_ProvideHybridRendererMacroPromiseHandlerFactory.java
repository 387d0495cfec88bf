/*
 * Supplies HybridRendererMacroPromiseHandler by calling
 * HybridModule.provideHybridRendererMacroPromiseHandler with an ErrorDispatcher, an
 * ApolloMacroClient, two schedulers and a CompositeDisposables. Providers are stored at
 * construction and resolved only inside get(). The static helper then forwards the values and
 * rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.HybridRendererMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.network.macro.ApolloMacroClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HybridModule_ProvideHybridRendererMacroPromiseHandlerFactory implements Factory<HybridRendererMacroPromiseHandler> {
  private final HybridModule module;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * Holds the ApolloMacroClient dependency, the same type that
   * HybridModule.provideApolloMacroClient returns.
   */
  private final Provider<ApolloMacroClient> macroClientProvider;

  /**
   * The IO and main scheduler providers have identical types, so their order here, IO before main,
   * is the only thing that keeps them apart in create and in the constructor.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  public HybridModule_ProvideHybridRendererMacroPromiseHandlerFactory(HybridModule module,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<ApolloMacroClient> macroClientProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    this.module = module;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.macroClientProvider = macroClientProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
  }

  /**
   * Resolves providers in the order error dispatcher, macro client, IO scheduler, main scheduler,
   * disposables. This differs from the config handler factory's order, so call sites must follow
   * this signature.
   */
  @Override
  public HybridRendererMacroPromiseHandler get() {
    return provideHybridRendererMacroPromiseHandler(module, errorDispatcherProvider.get(), macroClientProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), compositeDisposablesProvider.get());
  }

  public static HybridModule_ProvideHybridRendererMacroPromiseHandlerFactory create(
      HybridModule module, Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<ApolloMacroClient> macroClientProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    return new HybridModule_ProvideHybridRendererMacroPromiseHandlerFactory(module, errorDispatcherProvider, macroClientProvider, ioSchedulerProvider, mainSchedulerProvider, compositeDisposablesProvider);
  }

  /**
   * A null from the module method fails here with NullPointerException instead of being handed to
   * dependents.
   */
  public static HybridRendererMacroPromiseHandler provideHybridRendererMacroPromiseHandler(
      HybridModule instance, ErrorDispatcher errorDispatcher, ApolloMacroClient macroClient,
      Scheduler ioScheduler, Scheduler mainScheduler, CompositeDisposables compositeDisposables) {
    return Preconditions.checkNotNull(instance.provideHybridRendererMacroPromiseHandler(errorDispatcher, macroClient, ioScheduler, mainScheduler, compositeDisposables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
