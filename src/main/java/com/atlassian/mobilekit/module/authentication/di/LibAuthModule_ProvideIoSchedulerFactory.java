/*
 * Supplies the Scheduler returned by LibAuthModule.provideIoScheduler. get() forwards to the
 * static method, where a null from the module causes NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class LibAuthModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
    private final LibAuthModule module;

    public LibAuthModule_ProvideIoSchedulerFactory(LibAuthModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideIoScheduler(module);
    }

    public static LibAuthModule_ProvideIoSchedulerFactory create(LibAuthModule module) {
        return new LibAuthModule_ProvideIoSchedulerFactory(module);
    }

    /**
     * The computation and main scheduler factories share the Scheduler type, so which threads the
     * work runs on depends on the factory a dependent is bound to.
     */
    public static Scheduler provideIoScheduler(LibAuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
    }
}
