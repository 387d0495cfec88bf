/*
 * Supplies JoinableSiteTracker by delegating to LibAuthModule.provideJoinableSiteTracker, with no
 * other inputs. get() goes through the static method, whose checkNotNullFromProvides call throws
 * NullPointerException when the module returns null, so dependents never receive null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideJoinableSiteTrackerFactory implements Factory<JoinableSiteTracker> {
    private final LibAuthModule module;

    public LibAuthModule_ProvideJoinableSiteTrackerFactory(LibAuthModule module) {
        this.module = module;
    }

    @Override
    public JoinableSiteTracker get() {
        return provideJoinableSiteTracker(module);
    }

    public static LibAuthModule_ProvideJoinableSiteTrackerFactory create(LibAuthModule module) {
        return new LibAuthModule_ProvideJoinableSiteTrackerFactory(module);
    }

    /**
     * This calls the module on every invocation. Reuse of one tracker instance has to come from
     * the module or the component.
     */
    public static JoinableSiteTracker provideJoinableSiteTracker(LibAuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideJoinableSiteTracker());
    }
}
