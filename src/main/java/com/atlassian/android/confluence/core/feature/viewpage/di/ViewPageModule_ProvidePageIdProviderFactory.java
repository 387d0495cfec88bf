/*
 * Builds a PageIdProvider through ViewPageModule.providePageIdProvider from the incoming
 * ViewPageRequest, a ViewPageRequestFactory, the LoadingStateStore, io and main schedulers, shared
 * disposables and an ErrorDispatcher. create stores the module and seven providers without
 * resolving any of them. get resolves all seven in declaration order, then delegates to the static
 * method, which refuses a null result. Because both schedulers share the type Scheduler, only
 * their position in each signature separates io from main.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.ViewPageRequestFactory;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvidePageIdProviderFactory implements Factory<PageIdProvider> {
    private final ViewPageModule module;
    private final Provider<ViewPageRequest> requestProvider;
    /**
     * Supplies the ViewPageRequestFactory passed to the module next to the original request.
     */
    private final Provider<ViewPageRequestFactory> viewPageRequestFactoryProvider;
    private final Provider<LoadingStateStore> loadingStateStoreProvider;
    /**
     * This and the next field are both Provider<Scheduler>. The compiler cannot catch the two
     * being swapped, so argument order in create must match io first, main second.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<CompositeDisposables> compositeDisposablesProvider;
    private final Provider<ErrorDispatcher> errorDispatcherProvider;

    public ViewPageModule_ProvidePageIdProviderFactory(ViewPageModule module, Provider<ViewPageRequest> requestProvider, Provider<ViewPageRequestFactory> viewPageRequestFactoryProvider, Provider<LoadingStateStore> loadingStateStoreProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<CompositeDisposables> compositeDisposablesProvider, Provider<ErrorDispatcher> errorDispatcherProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.viewPageRequestFactoryProvider = viewPageRequestFactoryProvider;
        this.loadingStateStoreProvider = loadingStateStoreProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.compositeDisposablesProvider = compositeDisposablesProvider;
        this.errorDispatcherProvider = errorDispatcherProvider;
    }

    @Override
    public PageIdProvider get() {
        // Resolves request, request factory, loading store, io scheduler, main scheduler,
        // disposables and error dispatcher, in that order, on every call.
        return providePageIdProvider(module, requestProvider.get(), viewPageRequestFactoryProvider.get(), loadingStateStoreProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), compositeDisposablesProvider.get(), errorDispatcherProvider.get());
    }

    public static ViewPageModule_ProvidePageIdProviderFactory create(ViewPageModule module, Provider<ViewPageRequest> requestProvider, Provider<ViewPageRequestFactory> viewPageRequestFactoryProvider, Provider<LoadingStateStore> loadingStateStoreProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<CompositeDisposables> compositeDisposablesProvider, Provider<ErrorDispatcher> errorDispatcherProvider) {
        return new ViewPageModule_ProvidePageIdProviderFactory(module, requestProvider, viewPageRequestFactoryProvider, loadingStateStoreProvider, ioSchedulerProvider, mainSchedulerProvider, compositeDisposablesProvider, errorDispatcherProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so get
     * never yields a null PageIdProvider.
     */
    public static PageIdProvider providePageIdProvider(ViewPageModule instance, ViewPageRequest request, ViewPageRequestFactory viewPageRequestFactory, LoadingStateStore loadingStateStore, Scheduler ioScheduler, Scheduler mainScheduler, CompositeDisposables compositeDisposables, ErrorDispatcher errorDispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.providePageIdProvider(request, viewPageRequestFactory, loadingStateStore, ioScheduler, mainScheduler, compositeDisposables, errorDispatcher));
    }
}
