/*
 * Provides an RxJava Observable of AuthInternal taken from LibAuthModule, so dependents subscribe
 * to it rather than receive a single instance. get() and the static method both pass the module's
 * result through checkNotNullFromProvides, which throws NullPointerException on null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthInternal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class LibAuthModule_ProvideAuthInternalObservableFactory implements Factory<Observable<AuthInternal>> {
    private final LibAuthModule module;

    public LibAuthModule_ProvideAuthInternalObservableFactory(LibAuthModule module) {
        this.module = module;
    }

    @Override
    public Observable<AuthInternal> get() {
        return provideAuthInternalObservable(module);
    }

    public static LibAuthModule_ProvideAuthInternalObservableFactory create(LibAuthModule module) {
        return new LibAuthModule_ProvideAuthInternalObservableFactory(module);
    }

    /**
     * Only the Observable reference is null-checked. What it emits, and whether subscribers share
     * emissions, depends on the Observable the module builds, not on this factory.
     */
    public static Observable<AuthInternal> provideAuthInternalObservable(LibAuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthInternalObservable());
    }
}
