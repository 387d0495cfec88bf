/*
 * Provides an rx Observable of MobileKitAuth from LibAuthModule, for dependents that subscribe to
 * the value instead of taking it directly. get() forwards to the static method, which throws
 * NullPointerException if the module returns null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.MobileKitAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class LibAuthModule_ProvideMobileKitAuthObservableFactory implements Factory<Observable<MobileKitAuth>> {
    private final LibAuthModule module;

    public LibAuthModule_ProvideMobileKitAuthObservableFactory(LibAuthModule module) {
        this.module = module;
    }

    @Override
    public Observable<MobileKitAuth> get() {
        return provideMobileKitAuthObservable(module);
    }

    public static LibAuthModule_ProvideMobileKitAuthObservableFactory create(LibAuthModule module) {
        return new LibAuthModule_ProvideMobileKitAuthObservableFactory(module);
    }

    /**
     * The check covers only the Observable itself. What it emits, and when, depends on the module.
     */
    public static Observable<MobileKitAuth> provideMobileKitAuthObservable(LibAuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMobileKitAuthObservable());
    }
}
