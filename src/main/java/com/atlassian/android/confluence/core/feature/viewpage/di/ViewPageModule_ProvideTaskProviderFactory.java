/*
 * Supplies the TaskProvider binding: on each get() call it takes a DefaultTaskProvider from its
 * provider, passes it to ViewPageModule.provideTaskProvider and returns what the module gives
 * back.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.task.provider.DefaultTaskProvider;
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.TaskProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideTaskProviderFactory implements Factory<TaskProvider> {
    private final ViewPageModule module;
    private final Provider<DefaultTaskProvider> implProvider;

    public ViewPageModule_ProvideTaskProviderFactory(
            ViewPageModule module, Provider<DefaultTaskProvider> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public TaskProvider get() {
        // The impl provider is queried on every call, so whether the DefaultTaskProvider is reused
        // or new depends on that provider's scope.
        return provideTaskProvider(module, implProvider.get());
    }

    public static ViewPageModule_ProvideTaskProviderFactory create(
            ViewPageModule module, Provider<DefaultTaskProvider> implProvider) {
        return new ViewPageModule_ProvideTaskProviderFactory(module, implProvider);
    }

    public static TaskProvider provideTaskProvider(
            ViewPageModule instance, DefaultTaskProvider impl) {
        TaskProvider taskProvider = instance.provideTaskProvider(impl);
        // A null result from the module method fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(taskProvider);
    }
}
