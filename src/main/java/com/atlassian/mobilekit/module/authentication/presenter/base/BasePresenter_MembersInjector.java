/*
 * Sets the main, computation and io Scheduler fields of a BasePresenter from three Dagger
 * providers. injectMembers reads each provider once and assigns the result through a public static
 * helper. AbsAuthPresenter_MembersInjector reuses these helpers for the base-class part of its own
 * injection. The helpers write package-private fields, which is why this class sits in the same
 * package as BasePresenter.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base;

import com.atlassian.mobilekit.module.authentication.di.Computation;
import com.atlassian.mobilekit.module.authentication.di.Io;
import com.atlassian.mobilekit.module.authentication.di.Main;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasePresenter_MembersInjector<V extends Presenter.MvpView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  // All three arguments have the same type, so only their order (io, main, computation) decides
  // which scheduler lands in which field.
  public BasePresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  public static <V extends Presenter.MvpView> MembersInjector<BasePresenter<V>> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new BasePresenter_MembersInjector<V>(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // A provider that throws here leaves the fields after it unassigned.
    injectIoScheduler(instance, ioSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectComputationScheduler(instance, computationSchedulerProvider.get());
  }

  // Writes the field directly without a null check. The qualifier matches the one on the io field
  // it sets.
  @Io
  public static <V extends Presenter.MvpView> void injectIoScheduler(BasePresenter<V> instance,
      Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  @Main
  public static <V extends Presenter.MvpView> void injectMainScheduler(BasePresenter<V> instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  @Computation
  public static <V extends Presenter.MvpView> void injectComputationScheduler(
      BasePresenter<V> instance, Scheduler computationScheduler) {
    instance.computationScheduler = computationScheduler;
  }
}
