/*
 * Wires the full-page editor's Mobius loop for Dagger. Each editor effect class is bound to its
 * handler in a multibound map keyed through EditorEffectHandlerKey. The four InitializePage
 * variants all resolve to InitializePageEffectHandler, and the three InitializeDraft variants all
 * resolve to InitializeDraftEffectHandler. provideEditorLoop takes that map, the updater and the
 * tracking and sync dependencies, and returns a function rather than a loop factory. Only once a
 * caller applies it with a consumer for view effects are the layered effect handlers built and a
 * MobiusLoop.Factory produced, with media upload events fed in as an event source.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.DefaultFullPageEditorUpdater
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.EditorEffectHandlerKey
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorState
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorViewEffect
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.CancelDraftEffectHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.CollabEditErrorEffectHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.DeleteLocalAndRemoteDraftEffectHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.DiscardLocalChangesEffectHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.HandleLinkClickedEffectHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializeDraftEffectHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializePageEffectHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.LoadSpaceBreadcrumbIconEffectHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.PagePublishEffectHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.PubSubEffectHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.RefreshDraftFromDiskEffectHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.SaveDraftToDiskEffectHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.eventsource.MediaUploadEventSource
import com.atlassian.android.confluence.mobius.CompositeEffectHandler
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.android.confluence.mobius.ViewEffectDispatchEffectHandler
import com.atlassian.android.confluence.mobius.analytics.AnalyticsEffectHandler
import com.atlassian.android.confluence.mobius.analytics.ExperienceEffectHandler
import com.atlassian.android.confluence.mobius.logging.BreadcrumbEffectHandler
import com.atlassian.confluence.core.feature.contentsync.SubscriptionJoiner
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.spotify.mobius.Connectable
import com.spotify.mobius.Mobius
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * The class and every provider are open, so a subclass can override any single binding while
 * inheriting the rest.
 */
@Module
open class MobiusEditorModule {

    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.InitializePage.NewUnpublishedPage::class)
    open fun provideInitializeNewUnpublishedPageEffectHandler(
        impl: InitializePageEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * Same handler type as the other InitializePage keys; only the map key differs.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.InitializePage.ExistingUnpublishedPage::class)
    open fun provideInitializeExistingUnpublishedPageEffectHandler(
        impl: InitializePageEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * The key is the PublishedPage subclass while the method name says existing published page;
     * the map lookup depends only on the key class.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.InitializePage.PublishedPage::class)
    open fun provideInitializeExistingPublishedPageEffectHandler(
        impl: InitializePageEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * SavedPage completes the four InitializePage entries that share one handler type.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.InitializePage.SavedPage::class)
    open fun provideInitializeSavedPageEffectHandler(
        impl: InitializePageEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * The three InitializeDraft variants (new, existing, saved) follow the same pattern: one key
     * each, all backed by InitializeDraftEffectHandler.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.InitializeDraft.NewDraft::class)
    open fun provideInitializeNewDraftEffectHandler(
        impl: InitializeDraftEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * Existing-draft key backed by the shared InitializeDraftEffectHandler.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.InitializeDraft.ExistingDraft::class)
    open fun provideInitializeExistingDraftEffectHandler(
        impl: InitializeDraftEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * Saved-draft key backed by the shared InitializeDraftEffectHandler.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.InitializeDraft.SavedDraft::class)
    open fun provideInitializeSavedDraftEffectHandler(
        impl: InitializeDraftEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.SaveDraftToDisk::class)
    open fun provideSaveDraftToDiskEffectHandler(
        impl: SaveDraftToDiskEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * Keyed by RefreshDraftFromDisk, distinct from the SaveDraftToDisk key.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.RefreshDraftFromDisk::class)
    open fun provideRefreshDraftFromDiskEffectHandler(
        impl: RefreshDraftFromDiskEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * The key is PublishPage while the implementation is named PagePublishEffectHandler; the key
     * class is what the map uses.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.PublishPage::class)
    open fun providePublishPageEffectHandler(
        impl: PagePublishEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * Keyed by HandleLinkClicked.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.HandleLinkClicked::class)
    open fun provideHandleLinkClickedEffectHandler(
        impl: HandleLinkClickedEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * The key class carries an Effect suffix, unlike the other keys; the entry is matched by that
     * class as written.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.LoadSpaceBreadcrumbIconEffect::class)
    open fun provideLoadSpaceIconEffectHandler(
        impl: LoadSpaceBreadcrumbIconEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * Keyed by DiscardLocalChanges.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.DiscardLocalChanges::class)
    open fun provideDiscardLocalChangesEffectHandler(
        impl: DiscardLocalChangesEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * Keyed by DeleteLocalAndRemoteDraft.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.DeleteLocalAndRemoteDraft::class)
    open fun provideDeleteLocalAndRemoteDraftEffectHandler(
        impl: DeleteLocalAndRemoteDraftEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * Keyed by CancelDraft.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.CancelDraft::class)
    open fun provideCancelDraftEffectHandler(
        impl: CancelDraftEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * Keyed by CollabEditError, the last entry contributed to the effect-handler map.
     */
    @Provides
    @IntoMap
    @EditorEffectHandlerKey(FullPageEditorEffect.CollabEditError::class)
    open fun provideCollabEditErrorEffectHandler(
        impl: CollabEditErrorEffectHandler
    ): EffectHandler<out FullPageEditorEffect, FullPageEditorEvent> = impl

    /**
     * Binds the Update interface to DefaultFullPageEditorUpdater, so provideEditorLoop depends
     * only on the interface and a subclass can swap the updater.
     */
    @Provides
    open fun provideEditorUpdater(
        impl: DefaultFullPageEditorUpdater
    ): Update<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect> = impl

    @Provides
    open fun provideEditorLoop(
        updater: Update<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>,
        effectHandlers: Map<Class<out FullPageEditorEffect>, @JvmSuppressWildcards EffectHandler<out FullPageEditorEffect, FullPageEditorEvent>>,
        userTracker: ConnieUserTracker,
        eventSource: MediaUploadEventSource,
        subscriptionJoiner: SubscriptionJoiner,
        experienceTracker: ExperienceTracker,
        signedInAuthAccountProvider: SignedInAuthAccountProvider,
        editPageProvider: EditPageProvider,
        @MobiusErrors errorHandler: ErrorHandler
    ): Function<Consumer<FullPageEditorViewEffect>, MobiusLoop.Factory<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>> =
        Function { viewEffectDispatcher ->
            var combinedEffectHandler: Connectable<FullPageEditorEffect, FullPageEditorEvent> =
                CompositeEffectHandler(effectHandlers)

            // Each constructor below receives the handler built in the previous step.
            // BreadcrumbEffectHandler is created first around the composite of the mapped
            // handlers.
            combinedEffectHandler = BreadcrumbEffectHandler(combinedEffectHandler)
            // PubSubEffectHandler is the only layer given the subscription joiner, the page and
            // account providers, and the error handler qualified with @MobiusErrors.
            combinedEffectHandler = PubSubEffectHandler(
                combinedEffectHandler,
                subscriptionJoiner,
                editPageProvider,
                signedInAuthAccountProvider,
                errorHandler
            )
            // The same ConnieUserTracker is passed for all four tracker parameters, so it must
            // satisfy each of their types; changing its type affects every slot.
            combinedEffectHandler = AnalyticsEffectHandler(
                userTracker, userTracker,
                userTracker, userTracker, combinedEffectHandler
            )
            // ExperienceEffectHandler is built around the analytics layer with the experience
            // tracker.
            combinedEffectHandler = ExperienceEffectHandler(experienceTracker, combinedEffectHandler)
            // Created last, this is the handler handed to Mobius.loop; it gets the caller's
            // consumer and the FullPageEditorViewEffect class token.
            combinedEffectHandler =
                ViewEffectDispatchEffectHandler(
                    viewEffectDispatcher, FullPageEditorViewEffect::class.java, combinedEffectHandler
                )

            // Mobius.loop returns a builder that is itself a MobiusLoop.Factory. eventSource adds
            // MediaUploadEventSource as a further source of events for every loop this factory
            // starts.
            Mobius.loop(updater, combinedEffectHandler)
                .eventSource(eventSource)
        }
}
