/*
 * Writes two RxJava schedulers straight into the fields of an existing DefaultBaseAppDelegate,
 * taking each from its Provider at injection time.
 */
package com.atlassian.android.confluence.core.base.app;

import com.atlassian.android.confluence.core.di.rx.qualifier.Io;
import com.atlassian.android.confluence.core.di.rx.qualifier.Main;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Fills the scheduler fields of an existing DefaultBaseAppDelegate. Subclass injectors call the
 * static setters for these fields before setting their own.
 */
public final class DefaultBaseAppDelegate_MembersInjector implements MembersInjector<DefaultBaseAppDelegate> {
  /**
   * Asked once per injectMembers call; whether the same scheduler comes back each time is up to
   * the provider.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public DefaultBaseAppDelegate_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static MembersInjector<DefaultBaseAppDelegate> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new DefaultBaseAppDelegate_MembersInjector(ioSchedulerProvider, mainSchedulerProvider);
  }

  @Override
  public void injectMembers(DefaultBaseAppDelegate instance) {
    // The io field is set before the main field.
    injectIoScheduler(instance, ioSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible from this package; the qualifier
   * says which scheduler binding the value comes from.
   */
  @Io
  public static void injectIoScheduler(DefaultBaseAppDelegate instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  @Main
  public static void injectMainScheduler(DefaultBaseAppDelegate instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }
}
