/*
 * Wires the inline comment feature into Dagger. Interfaces are bound to their default
 * implementations, and effect handlers and fragments are added to class-keyed maps. The Mobius
 * loop is built from the updater and from all effect handlers in the handler map. Its events come
 * from the updater's own dispatch and from three outside streams: page interactions, a close
 * request from the page comments communicator, and emoji picker results filtered by
 * provideExternalEmojiPickedEventFlow. A handler or event type becomes reachable only once it is
 * registered here.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResult
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResultStreamProvider
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.comments.reactions.InlineCommentEmojiPickerRequestContext
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.DefaultInlineCommentClient
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.InlineCommentClient
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LikeInlineCommentEffectHandler
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LoadInlineCommentEffectHandler
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.NavigateCommentThreadEffectHandler
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.ResolveInlineCommentEffectHandler
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.SubmitCommentReplyEffectHandler
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent
import com.atlassian.android.confluence.core.feature.inlinecomments.event.toInlineCommentEvent
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.DefaultInlineCommentProvider
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState
import com.atlassian.android.confluence.core.feature.inlinecomments.updater.DefaultInlineCommentUpdater
import com.atlassian.android.confluence.core.feature.inlinecomments.view.DefaultHybridRendererAnnotationsPresenter
import com.atlassian.android.confluence.core.feature.inlinecomments.view.DefaultInlineCommentsController
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadContainerFragment
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadFragment
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadOneEditorFragment
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentsBottomSheetController
import com.atlassian.android.confluence.core.feature.pagecomments.effect.DiscardExternalInteractions
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator
import com.atlassian.android.confluence.mobius.CompositeEffectHandler
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.android.confluence.mobius.ViewEffectDispatchEffectHandler
import com.atlassian.android.confluence.mobius.analytics.AnalyticsEffectHandler
import com.atlassian.android.confluence.mobius.analytics.ExperienceEffectHandler
import com.atlassian.android.confluence.mobius.asEventSource
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageEvent
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageInteractionsPresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.di.ViewPageScope
import com.spotify.mobius.Mobius
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Every provider just returns the injected implementation under a wider type, except two: the loop
 * builder and the emoji flow mapper, which do real work.
 */
@Module
internal class InlineCommentModule {

    /**
     * Each handler enters a map keyed by the effect class in its annotation, and that map goes to
     * CompositeEffectHandler in provideInlineCommentThreadLoop. Two entries with the same key stop
     * Dagger from building the graph.
     */
    @Provides
    @IntoMap
    @InlineCommentEffectHandlerKey(InlineCommentEffect.NavigateCommentThread::class)
    fun provideNavigateThreadEffectHandler(
        impl: NavigateCommentThreadEffectHandler
    ): EffectHandler<out InlineCommentEffect, InlineCommentEvent> = impl

    /**
     * Registers the handler for LoadInlineComment effects in the same map as the other effect
     * handlers.
     */
    @Provides
    @IntoMap
    @InlineCommentEffectHandlerKey(InlineCommentEffect.LoadInlineComment::class)
    fun provideLoadInlineCommentEffectHandler(
        impl: LoadInlineCommentEffectHandler
    ): EffectHandler<out InlineCommentEffect, InlineCommentEvent> = impl

    /**
     * Registers the handler for SubmitReply effects.
     */
    @Provides
    @IntoMap
    @InlineCommentEffectHandlerKey(InlineCommentEffect.SubmitReply::class)
    fun provideSubmitCommentReplyEffectHandler(
        impl: SubmitCommentReplyEffectHandler
    ): EffectHandler<out InlineCommentEffect, InlineCommentEvent> = impl


    /**
     * Registers the handler for ResolveInlineComment effects.
     */
    @Provides
    @IntoMap
    @InlineCommentEffectHandlerKey(InlineCommentEffect.ResolveInlineComment::class)
    fun provideResolveInlineCommentEffectHandler(
        impl: ResolveInlineCommentEffectHandler
    ): EffectHandler<out InlineCommentEffect, InlineCommentEvent> = impl

    /**
     * The key is RequestLikeToggleFor, so this effect type is the one routed to the like handler.
     */
    @Provides
    @IntoMap
    @InlineCommentEffectHandlerKey(InlineCommentEffect.RequestLikeToggleFor::class)
    fun provideLikeInlineCommentEffectHandler(
        impl: LikeInlineCommentEffectHandler
    ): EffectHandler<out InlineCommentEffect, InlineCommentEvent> = impl

    /**
     * ViewPageScope gives one presenter per scope instance, so every injection point in the same
     * view page shares it.
     */
    @ViewPageScope
    @Provides
    fun provideAnnotationsPresenter(
        impl: DefaultHybridRendererAnnotationsPresenter
    ): HybridRendererAnnotationsPresenter = impl

    /**
     * Adds the thread fragment to a Fragment map under its own class, so it can be looked up by
     * class.
     */
    @Provides
    @IntoMap
    @FragmentKey(InlineCommentThreadFragment::class)
    fun provideInlineCommentFragment(impl: InlineCommentThreadFragment): Fragment = impl

    /**
     * Registers the container fragment in the same class-keyed Fragment map.
     */
    @Provides
    @IntoMap
    @FragmentKey(InlineCommentThreadContainerFragment::class)
    fun provideInlineCommentContainerFragment(impl: InlineCommentThreadContainerFragment): Fragment = impl

    /**
     * Registers the editor variant in the same map. Its key must differ from the other two or
     * Dagger rejects the duplicate.
     */
    @Provides
    @IntoMap
    @FragmentKey(InlineCommentThreadOneEditorFragment::class)
    fun provideInlineCommentOneEditorFragment(impl: InlineCommentThreadOneEditorFragment): Fragment = impl

    /**
     * Unscoped, so each injection gets whatever instance the DefaultInlineCommentClient binding
     * supplies.
     */
    @Provides
    fun provideApolloInlineCommentClient(impl: DefaultInlineCommentClient): InlineCommentClient = impl

    /**
     * This Update is the pure state transition fed into Mobius.loop below.
     */
    @Provides
    fun provideInlineCommentUpdater(
        impl: DefaultInlineCommentUpdater
    ): Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect> = impl

    /**
     * Returns a Function instead of a factory, so the caller supplies the view-effect consumer
     * later. Each call to apply builds a new loop factory around that consumer, while the other
     * dependencies are fixed at injection.
     */
    @Provides
    fun provideInlineCommentThreadLoop(
        inlineCommentUpdater: Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect>,
        effectHandlers: Map<Class<out InlineCommentEffect>, @JvmSuppressWildcards EffectHandler<out InlineCommentEffect, InlineCommentEvent>>,
        userTracker: ConnieUserTracker,
        viewPageInteractionsPresenter: ViewPageInteractionsPresenter,
        commentsCommunicator: CommentsCommunicator,
        experienceTracker: ExperienceTracker,
        emojiPickerResultStream: Flow<InlineCommentEvent.ReactionEvent.ExternalEmojiPicked>
    ): Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>> {
        // Effect handlers are nested. ViewEffectDispatchEffectHandler is given the consumer and
        // InlineCommentViewEffect, and it wraps ExperienceEffectHandler. That wraps
        // AnalyticsEffectHandler, which gets userTracker for all four tracker parameters and wraps
        // the CompositeEffectHandler built from the map. Changing the nesting changes which layer
        // sees an effect first.
        return Function { viewEffectDispatcher ->
            Mobius.loop(
                inlineCommentUpdater,
                ViewEffectDispatchEffectHandler(
                    viewEffectDispatcher,
                    InlineCommentViewEffect::class.java,
                    ExperienceEffectHandler(
                        experienceTracker,
                        AnalyticsEffectHandler(
                            userTracker, userTracker, userTracker, userTracker,
                            CompositeEffectHandler(effectHandlers)
                        )
                    )
                )
            ).eventSources(
                // Events from page-level interactions
                viewPageInteractionsPresenter.flow()
                    .mapNotNull(ViewPageEvent::toInlineCommentEvent)
                    .asEventSource(),

                // Events from user interactions on other parts of page
                commentsCommunicator.effectEmitterFlow
                    .mapNotNull { effect: PageCommentEffect ->
                        if (effect is DiscardExternalInteractions.CloseInlineComments) {
                            // Only CloseInlineComments becomes a CloseRequested event. Any other
                            // PageCommentEffect maps to null, and mapNotNull drops it, so it never
                            // reaches the loop.
                            InlineCommentEvent.ExternalEvent.CloseRequested
                        } else {
                            // Returning null here is what filters out the unrelated page comment
                            // effects.
                            null
                        }
                    }
                    .asEventSource(),

                emojiPickerResultStream.asEventSource()

            )
        }
    }

    /**
     * Scoped to the view page, so the provider instance is shared across everything injected
     * within one ViewPageScope.
     */
    @ViewPageScope
    @Provides
    fun provideInlineCommentProvider(impl: DefaultInlineCommentProvider): InlineCommentProvider = impl

    /**
     * Scoped like the provider above, giving one bottom sheet controller per view page.
     */
    @ViewPageScope
    @Provides
    fun provideInlineCommentsBottomSheetController(
        impl: DefaultInlineCommentsController
    ): InlineCommentsBottomSheetController = impl

    /**
     * Turns the shared emoji picker stream into loop events for this feature. Results other than
     * EmojiPicked are dropped, and so are picks whose request context is not
     * InlineCommentEmojiPickerRequestContext. This keeps picks requested elsewhere from reaching
     * the inline comment loop.
     */
    @Provides
    fun provideExternalEmojiPickedEventFlow(
        provider: EmojiPickerResultStreamProvider
    ): Flow<InlineCommentEvent.ReactionEvent.ExternalEmojiPicked> {
        // The stream is taken fresh from the provider on each injection, because the binding is
        // unscoped.
        return provider.resultStream()
            .filterIsInstance<EmojiPickerResult.EmojiPicked>()
            .filter { it.context is InlineCommentEmojiPickerRequestContext }
            .map {
                // The cast cannot throw here, since the preceding filter admits only this context
                // type. The event carries that context's commentId together with the chosen emoji.
                InlineCommentEvent.ReactionEvent.ExternalEmojiPicked(
                    (it.context as InlineCommentEmojiPickerRequestContext).commentId,
                    it.emoji
                )
            }
    }
}
