/*
 * Builds a TaskPresenter for Dagger by handing five dependencies to
 * ViewPageModule.provideTaskPresenter. The constructor or create stores the module and five
 * providers. Each get() call pulls a value from every provider, in parameter order, and passes
 * them to the static provideTaskPresenter, which calls the module and rejects a null result. The
 * static method can also be called directly with ready-made dependencies, which skips the
 * providers.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.task.ui.TaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvideTaskPresenterFactory implements Factory<TaskPresenter> {
    private final ViewPageModule module;
    /**
     * Providers are held instead of values, so dependencies are resolved only when get() runs, and
     * each provider's scope decides whether the same instance comes back on every call.
     */
    private final Provider<CompositeDisposables> compositeDisposablesProvider;
    private final Provider<ViewPageNetworkProvider> networkProvider;
    private final Provider<ErrorDispatcher> errorDispatcherProvider;
    private final Provider<PageLoadPresenter> pageLoadPresenterProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    public ViewPageModule_ProvideTaskPresenterFactory(
            ViewPageModule module,
            Provider<CompositeDisposables> compositeDisposablesProvider,
            Provider<ViewPageNetworkProvider> networkProvider,
            Provider<ErrorDispatcher> errorDispatcherProvider,
            Provider<PageLoadPresenter> pageLoadPresenterProvider,
            Provider<Scheduler> mainSchedulerProvider
    ) {
        this.module = module;
        this.compositeDisposablesProvider = compositeDisposablesProvider;
        this.networkProvider = networkProvider;
        this.errorDispatcherProvider = errorDispatcherProvider;
        this.pageLoadPresenterProvider = pageLoadPresenterProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    /**
     * Nothing is cached here: every call invokes the module method again, so two calls can yield
     * two different presenters unless the caller keeps the first one.
     */
    @Override
    public TaskPresenter get() {
        return provideTaskPresenter(
                module,
                compositeDisposablesProvider.get(),
                networkProvider.get(),
                errorDispatcherProvider.get(),
                pageLoadPresenterProvider.get(),
                mainSchedulerProvider.get()
        );
    }

    /**
     * Does the same as the constructor and checks none of its arguments, so a null provider only
     * fails later, when get() dereferences it.
     */
    public static ViewPageModule_ProvideTaskPresenterFactory create(
            ViewPageModule module,
            Provider<CompositeDisposables> compositeDisposablesProvider,
            Provider<ViewPageNetworkProvider> networkProvider,
            Provider<ErrorDispatcher> errorDispatcherProvider,
            Provider<PageLoadPresenter> pageLoadPresenterProvider,
            Provider<Scheduler> mainSchedulerProvider
    ) {
        return new ViewPageModule_ProvideTaskPresenterFactory(
                module,
                compositeDisposablesProvider,
                networkProvider,
                errorDispatcherProvider,
                pageLoadPresenterProvider,
                mainSchedulerProvider
        );
    }

    public static TaskPresenter provideTaskPresenter(
            ViewPageModule instance,
            CompositeDisposables compositeDisposables,
            ViewPageNetworkProvider networkProvider,
            ErrorDispatcher errorDispatcher,
            PageLoadPresenter pageLoadPresenter,
            Scheduler mainThreadScheduler
    ) {
        // The arguments are passed in the module method's parameter order: disposables, network
        // provider, error dispatcher, page load presenter, then main-thread scheduler.
        TaskPresenter taskPresenter = instance.provideTaskPresenter(
                compositeDisposables,
                networkProvider,
                errorDispatcher,
                pageLoadPresenter,
                mainThreadScheduler
        );
        // If the module method returns null, this throws NullPointerException instead of letting a
        // null presenter reach the code that asked for it.
        return Preconditions.checkNotNullFromProvides(taskPresenter);
    }
}
