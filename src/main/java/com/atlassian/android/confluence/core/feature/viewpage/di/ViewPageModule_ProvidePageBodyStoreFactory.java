/*
 * Builds a PageBodyStore from a page id source, an error dispatcher, a body streamer, shared
 * disposables, a view-creation notifier and two schedulers, all through
 * ViewPageModule.providePageBodyStore. create captures the module and seven providers. get
 * resolves them in declaration order and delegates to the static method, which rejects a null
 * result. Both schedulers have the same type Scheduler, so their order in every signature is what
 * tells the io scheduler from the main one.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyStreamer;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvidePageBodyStoreFactory implements Factory<PageBodyStore> {
    private final ViewPageModule module;
    private final Provider<PageIdProvider> pageIdProvider;
    private final Provider<ErrorDispatcher> errorDispatcherProvider;
    private final Provider<PageBodyStreamer> pageBodyStreamerProvider;
    private final Provider<CompositeDisposables> compositeDisposablesProvider;
    private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;
    /**
     * The io and main Scheduler providers cannot be told apart by type. Swapping them in create or
     * in the constructor compiles without error but hands the module the wrong threads.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    public ViewPageModule_ProvidePageBodyStoreFactory(ViewPageModule module, Provider<PageIdProvider> pageIdProvider, Provider<ErrorDispatcher> errorDispatcherProvider, Provider<PageBodyStreamer> pageBodyStreamerProvider, Provider<CompositeDisposables> compositeDisposablesProvider, Provider<ViewCreationNotifier> viewCreationNotifierProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.module = module;
        this.pageIdProvider = pageIdProvider;
        this.errorDispatcherProvider = errorDispatcherProvider;
        this.pageBodyStreamerProvider = pageBodyStreamerProvider;
        this.compositeDisposablesProvider = compositeDisposablesProvider;
        this.viewCreationNotifierProvider = viewCreationNotifierProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public PageBodyStore get() {
        // Resolves all seven providers on each call. The io scheduler is passed before the main
        // scheduler, matching the module's parameter order.
        return providePageBodyStore(module, pageIdProvider.get(), errorDispatcherProvider.get(), pageBodyStreamerProvider.get(), compositeDisposablesProvider.get(), viewCreationNotifierProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    public static ViewPageModule_ProvidePageBodyStoreFactory create(ViewPageModule module, Provider<PageIdProvider> pageIdProvider, Provider<ErrorDispatcher> errorDispatcherProvider, Provider<PageBodyStreamer> pageBodyStreamerProvider, Provider<CompositeDisposables> compositeDisposablesProvider, Provider<ViewCreationNotifier> viewCreationNotifierProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new ViewPageModule_ProvidePageBodyStoreFactory(module, pageIdProvider, errorDispatcherProvider, pageBodyStreamerProvider, compositeDisposablesProvider, viewCreationNotifierProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null. Callers
     * passing instances directly must keep the io-then-main scheduler order.
     */
    public static PageBodyStore providePageBodyStore(ViewPageModule instance, PageIdProvider pageIdProvider, ErrorDispatcher errorDispatcher, PageBodyStreamer pageBodyStreamer, CompositeDisposables compositeDisposables, com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier viewCreationNotifier, Scheduler ioScheduler, Scheduler mainScheduler) {
        return Preconditions.checkNotNullFromProvides(instance.providePageBodyStore(pageIdProvider, errorDispatcher, pageBodyStreamer, compositeDisposables, viewCreationNotifier, ioScheduler, mainScheduler));
    }
}
