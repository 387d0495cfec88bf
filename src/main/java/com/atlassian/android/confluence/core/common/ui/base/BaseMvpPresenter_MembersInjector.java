/*
 * Writes the six injected fields of a BaseMvpPresenter: three RxJava schedulers, an
 * ErrorDispatcher and two disposers. injectMembers fetches each value from its provider and passes
 * it to a matching public static setter, in the order io, main, computation, error dispatcher,
 * disposer, composite disposer. The injector of BaseAuthenticatedPresenter also calls these
 * setters, so changing one affects both presenters. They assign fields directly, so those fields
 * must stay visible within this package.
 */
package com.atlassian.android.confluence.core.common.ui.base;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.di.rx.qualifier.Computation;
import com.atlassian.android.confluence.core.di.rx.qualifier.Io;
import com.atlassian.android.confluence.core.di.rx.qualifier.Main;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings("NullAway.Init")
public final class BaseMvpPresenter_MembersInjector<V extends MvpView> implements MembersInjector<BaseMvpPresenter<V>> {
	private final Provider<Scheduler> ioSchedulerProvider;

	private final Provider<Scheduler> mainSchedulerProvider;

	private final Provider<Scheduler> computationSchedulerProvider;

	private final Provider<ErrorDispatcher> errorDispatcherProvider;

	private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

	private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

	/**
	 * Stores the six providers without calling them; nothing is resolved until injectMembers.
	 */
	public BaseMvpPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
			Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
			Provider<ErrorDispatcher> errorDispatcherProvider,
			Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
			Provider<CompositeDisposableDisposer> disposableDisposerProvider) {
		this.ioSchedulerProvider = ioSchedulerProvider;
		this.mainSchedulerProvider = mainSchedulerProvider;
		this.computationSchedulerProvider = computationSchedulerProvider;
		this.errorDispatcherProvider = errorDispatcherProvider;
		this.disposerProvider = disposerProvider;
		this.disposableDisposerProvider = disposableDisposerProvider;
	}

	/**
	 * Takes the providers in constructor order; swapping two Scheduler arguments would still
	 * compile, since all three share one type, but would put schedulers in the wrong fields.
	 */
	public static <V extends MvpView> MembersInjector<BaseMvpPresenter<V>> create(
			Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
			Provider<Scheduler> computationSchedulerProvider, Provider<ErrorDispatcher> errorDispatcherProvider,
			Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
			Provider<CompositeDisposableDisposer> disposableDisposerProvider) {
		return new BaseMvpPresenter_MembersInjector<V>(ioSchedulerProvider, mainSchedulerProvider,
				computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider);
	}

	@Override
	public void injectMembers(BaseMvpPresenter<V> instance) {
		// Each provider is asked once per injection; if one throws, the fields after it stay
		// unset.
		injectIoScheduler(instance, ioSchedulerProvider.get());
		injectMainScheduler(instance, mainSchedulerProvider.get());
		injectComputationScheduler(instance, computationSchedulerProvider.get());
		injectErrorDispatcher(instance, errorDispatcherProvider.get());
		injectDisposer(instance, disposerProvider.get());
		injectDisposableDisposer(instance, disposableDisposerProvider.get());
	}

	@Io
	public static <V extends MvpView> void injectIoScheduler(BaseMvpPresenter<V> instance, Scheduler ioScheduler) {
		instance.ioScheduler = ioScheduler;
	}

	@Main
	public static <V extends MvpView> void injectMainScheduler(BaseMvpPresenter<V> instance, Scheduler mainScheduler) {
		instance.mainScheduler = mainScheduler;
	}

	@Computation
	public static <V extends MvpView> void injectComputationScheduler(BaseMvpPresenter<V> instance,
			Scheduler computationScheduler) {
		instance.computationScheduler = computationScheduler;
	}

	public static <V extends MvpView> void injectErrorDispatcher(BaseMvpPresenter<V> instance,
			ErrorDispatcher errorDispatcher) {
		instance.errorDispatcher = errorDispatcher;
	}

	/**
	 * Two disposer types are injected side by side: disposer takes a
	 * LifecycleEventSubscriptionDisposer, while disposableDisposer takes the
	 * CompositeDisposableDisposer that LifecycleEventSubscriptionDisposer_Factory builds such a
	 * disposer from.
	 */
	public static <V extends MvpView> void injectDisposer(BaseMvpPresenter<V> instance,
			LifecycleEventSubscriptionDisposer disposer) {
		instance.disposer = disposer;
	}

	public static <V extends MvpView> void injectDisposableDisposer(BaseMvpPresenter<V> instance,
			CompositeDisposableDisposer disposableDisposer) {
		instance.disposableDisposer = disposableDisposer;
	}
}
