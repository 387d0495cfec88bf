/*
 * Supplies the rx Scheduler returned by LibAuthModule.provideComputationScheduler. get() forwards
 * to the static method, which throws NullPointerException if the module returns null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class LibAuthModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
    private final LibAuthModule module;

    public LibAuthModule_ProvideComputationSchedulerFactory(LibAuthModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideComputationScheduler(module);
    }

    public static LibAuthModule_ProvideComputationSchedulerFactory create(LibAuthModule module) {
        return new LibAuthModule_ProvideComputationSchedulerFactory(module);
    }

    /**
     * Other factories in this package also return Scheduler. Only the module method called here
     * tells this one apart, so the type alone does not show which scheduler a dependent receives.
     */
    public static Scheduler provideComputationScheduler(LibAuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideComputationScheduler());
    }
}
