/*
 * Provides a kotlinx.coroutines Flow of ViewPageExternalReactionEvent values, which the module
 * builds from an EmojiPickerResultStreamProvider. get() resolves that provider, passes it to
 * provideViewPageExternalReactionEventStream and null-checks the returned Flow.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResultStreamProvider;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageExternalReactionEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

/**
 * The bound key is the parameterized type Flow<ViewPageExternalReactionEvent>, so injection sites
 * must request exactly that type.
 */
public final class ViewPageModule_ProvideViewPageExternalReactionEventStreamFactory implements Factory<Flow<ViewPageExternalReactionEvent>> {
    private final ViewPageModule module;
    private final Provider<EmojiPickerResultStreamProvider> implProvider;

    public ViewPageModule_ProvideViewPageExternalReactionEventStreamFactory(
            ViewPageModule module, Provider<EmojiPickerResultStreamProvider> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public Flow<ViewPageExternalReactionEvent> get() {
        // Each call may return a different Flow object, since the module method is invoked again
        // every time.
        return provideViewPageExternalReactionEventStream(module, implProvider.get());
    }

    public static ViewPageModule_ProvideViewPageExternalReactionEventStreamFactory create(
            ViewPageModule module, Provider<EmojiPickerResultStreamProvider> implProvider) {
        return new ViewPageModule_ProvideViewPageExternalReactionEventStreamFactory(module, implProvider);
    }

    public static Flow<ViewPageExternalReactionEvent> provideViewPageExternalReactionEventStream(
            ViewPageModule instance, EmojiPickerResultStreamProvider impl) {
        Flow<ViewPageExternalReactionEvent> viewPageExternalReactionEventStream = instance.provideViewPageExternalReactionEventStream(impl);
        // A null Flow from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(viewPageExternalReactionEventStream);
    }
}
