/*
 * Wires the page-comments feature into Dagger and builds its Mobius loop. Effect handlers are
 * added one per effect class into a map. The loop provider wraps that map in a composite handler,
 * then in analytics, experience and view-effect layers. Comments, page metadata, loading state,
 * deep links and reactions become the loop's event sources. The loop is not built directly here:
 * the module provides a function that turns a view-effect consumer into a loop factory, and the
 * loop delegate pairs it with a start state that restores two fields from a saved bundle.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.DefaultCommentDeepLinkProvider
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentViewEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ApdexEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ConvertChildToParentCommentEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.CreateInlineCommentEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.DeleteCommentEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikeCommentEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageRollbackEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LoadCommentEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ReplyCommentEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ResolveInlineCommentEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.SharePageEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.SubmitCommentEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.UpdateCommentEffectHandler
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.ReactionEventSourceProvider
import com.atlassian.android.confluence.core.feature.pagecomments.event.ViewPageEvent
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentEventsDelegate
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentEventsDelegate
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentsCommunicator
import com.atlassian.android.confluence.core.feature.pagecomments.provider.DefaultPageCommentProvider
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentsInstanceState
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.core.feature.pagecomments.ui.CommentsDialogFragment
import com.atlassian.android.confluence.core.feature.pagecomments.ui.JumpToCommentsDialogFragment
import com.atlassian.android.confluence.core.feature.pagecomments.updater.DefaultPageCommentsUpdater
import com.atlassian.android.confluence.mobius.CompositeEffectHandler
import com.atlassian.android.confluence.mobius.DefaultMobiusLoopDelegate
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.android.confluence.mobius.MobiusLoopDelegate
import com.atlassian.android.confluence.mobius.ViewEffectDispatchEffectHandler
import com.atlassian.android.confluence.mobius.analytics.AnalyticsEffectHandler
import com.atlassian.android.confluence.mobius.analytics.ExperienceEffectHandler
import com.atlassian.android.confluence.mobius.asEventSource
import com.atlassian.android.confluence.viewpagecomments.comments.provider.PageCommentCountStreamer
import com.atlassian.android.confluence.viewpagecomments.comments.ui.LoadingStateObservable
import com.atlassian.android.confluence.viewpagecomments.comments.ui.MetadataObservable
import com.atlassian.android.confluence.viewpagecomments.viewpage.di.ViewPageScope
import com.spotify.mobius.First
import com.spotify.mobius.Mobius
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowCombine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * The class and each provider are open, so a subclass can override any single binding.
 */
@Module
open class PageCommentsModule {

    /**
     * Each IntoMap binding keyed by PageCommentsEffectHandlerKey adds one entry to the
     * Map<Class<out PageCommentEffect>, EffectHandler> taken by providePageCommentsMobiusLoop,
     * keyed by the effect class in the annotation. Dagger rejects two entries with the same key
     * when it builds the graph, so each effect class can have only one handler in this map.
     */
    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.GetComments::class)
    open fun provideLoadCommentEffectHandler(impl: LoadCommentEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.SubmitComment::class)
    open fun provideSubmitCommentEffectHandler(impl: SubmitCommentEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.SubmitReply::class)
    open fun provideSubmitReplyEffectHandler(impl: ReplyCommentEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.CreateInlineComment::class)
    open fun provideCreateInlineCommentEffectHandler(impl: CreateInlineCommentEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.UpdateComment::class)
    open fun provideUpdateCommentEffectHandler(impl: UpdateCommentEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.DeleteComment::class)
    open fun provideDeleteCommentEffectHandler(impl: DeleteCommentEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.ResolveInlineComment::class)
    open fun provideResolveInlineCommentEffectHandler(impl: ResolveInlineCommentEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    /**
     * Like the entries above, the annotation's effect class is the map key that routes this effect
     * to its handler.
     */
    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.ConvertChildToParentComment::class)
    open fun provideConvertChildToParentCommentEffectHandler(impl: ConvertChildToParentCommentEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    /**
     * ViewPageScope caches one PageCommentProvider per component of that scope. The loop provider
     * captures it, so every loop factory made from one component reads the same streamComments
     * source.
     */
    @Provides
    @ViewPageScope
    open fun providePageCommentProvider(impl: DefaultPageCommentProvider): PageCommentProvider = impl

    @Provides
    @ViewPageScope
    open fun provideCommentsCommunicator(impl: DefaultCommentsCommunicator): CommentsCommunicator = impl

    /**
     * This binding has no scope, so Dagger calls it for each injection point. The result is the
     * Update passed to Mobius.loop as the loop's state-transition step.
     */
    @Provides
    open fun providePageCommentUpdater(impl: DefaultPageCommentsUpdater)
            : Update<PageCommentState, PageCommentEvent, PageCommentEffect> = impl

    /**
     * LikePage and RollbackPageLike are separate effect classes with separate handlers; the
     * rollback entry is added further down.
     */
    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.LikePage::class)
    open fun provideLikePageEffectHandler(impl: LikePageEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.LikeComment::class)
    open fun provideLikeCommentEffectHandler(impl: LikeCommentEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.SharePage::class)
    open fun provideSharePagePageEffectHandler(impl: SharePageEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    /**
     * This binds the same implementation class as providePageCommentProvider, but as a separate
     * binding that the scope caches on its own. Whether both interfaces resolve to one object
     * depends on how DefaultPageCommentProvider itself is created.
     */
    @Provides
    @ViewPageScope
    open fun providePageCommentCountStreamer(impl: DefaultPageCommentProvider): PageCommentCountStreamer = impl

    /**
     * ApdexEffect goes through the same map as the feature's other effects, so it reaches
     * ApdexEffectHandler through the composite like any other effect.
     */
    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.ApdexEffect::class)
    open fun provideApdexEffectHandler(impl: ApdexEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    /**
     * Scoped, so the commentDeepLinkState flow that the loop combines comes from one provider per
     * ViewPageScope component.
     */
    @Provides
    @ViewPageScope
    open fun provideCommentDeepLinkProvider(impl: DefaultCommentDeepLinkProvider): CommentDeepLinkProvider = impl

    /**
     * These Fragment entries go into a map keyed by FragmentKey class. That map is separate from
     * the effect-handler map.
     */
    @Provides
    @IntoMap
    @FragmentKey(CommentsDialogFragment::class)
    open fun provideCommentsDialogFragment(impl: CommentsDialogFragment): Fragment = impl

    @Provides
    @IntoMap
    @FragmentKey(JumpToCommentsDialogFragment::class)
    open fun provideJumpToCommentsDialogFragment(impl: JumpToCommentsDialogFragment): Fragment = impl

    /**
     * Keyed by RollbackPageLike, separately from the LikePage handler above.
     */
    @Provides
    @IntoMap
    @PageCommentsEffectHandlerKey(PageCommentEffect.RollbackPageLike::class)
    open fun provideLikePageRollbackEffectHandler(impl: LikePageRollbackEffectHandler): EffectHandler<out PageCommentEffect, PageCommentEvent> = impl

    @Provides
    open fun providesPageCommentEventsDelegate(impl: DefaultCommentEventsDelegate): CommentEventsDelegate = impl

    /**
     * All dependencies are injected up front, but nothing is built until the returned Function is
     * applied. Each call with a view-effect consumer creates a new handler chain and loop factory.
     * The injected map, providers and streams are shared by every call.
     */
    @Provides
    open fun providePageCommentsMobiusLoop(
        metadataObservable: MetadataObservable,
        loadingStateObservable: LoadingStateObservable,
        commentDeepLinkProvider: CommentDeepLinkProvider,
        pageCommentProvider: PageCommentProvider,
        pageCommentsUpdater: Update<PageCommentState, PageCommentEvent, PageCommentEffect>,
        effectHandlers: Map<Class<out PageCommentEffect>,
                @JvmSuppressWildcards EffectHandler<out PageCommentEffect, PageCommentEvent>>,
        userTracker: ConnieUserTracker,
        experienceTracker: ExperienceTracker,
        contentIdProvider: ContentIdProvider,
        reactionEventSourceProvider: ReactionEventSourceProvider,
    ): Function<Consumer<PageCommentViewEffect>, MobiusLoop.Factory<PageCommentState, PageCommentEvent, PageCommentEffect>> {
        // Everything below runs per call, so each consumer gets its own CompositeEffectHandler and
        // wrappers over the single injected handler map.
        return Function { viewPageEffectConsumer ->
            val compositeEffectHandler = CompositeEffectHandler(effectHandlers)
            // The same userTracker fills all four tracker roles. The composite is passed as the
            // delegate, which makes it the innermost handler.
            val analyticsEffectHandler = AnalyticsEffectHandler(
                taskTracker = userTracker,
                connieTaskTracker = userTracker,
                experienceEventTracker = userTracker,
                analyticsTracker = userTracker,
                delegate = compositeEffectHandler
            )
            // This wraps the analytics handler. From the outside in, the chain is view-effect
            // dispatch, then experience, then analytics, then the composite.
            val experienceEffectHandler =
                ExperienceEffectHandler(experienceTracker, analyticsEffectHandler)
            // This is the outermost handler passed to Mobius.loop, and the only one that receives
            // the view-effect consumer, together with PageCommentViewEffect::class.java.
            val viewEffectHandler = ViewEffectDispatchEffectHandler(
                viewEffectConsumer = viewPageEffectConsumer,
                viewEffectDispatchEventType = PageCommentViewEffect::class.java,
                delegate = experienceEffectHandler
            )
            // Despite its name, this flow carries isFinished, so true means loading has finished;
            // the combine lambdas below name the value pageLoadingFinished for that reason. asFlow
            // gives a cold flow, so the two combines below each collect it and each subscribe to
            // the loading-state stream separately.
            val isLoading: Flow<Boolean> = loadingStateObservable
                .streamLoadingState()
                .asFlow()
                .map { it.isFinished }

            // Four event sources feed the loop: reactions, page changes, emitted comments and
            // deep-link changes. contentIdProvider.contentId() is read inside the combine lambda,
            // so each OnPageChanged carries the id current at that emission, not at build time.
            // Only the deep-link source applies distinctUntilChanged, so a repeated equal
            // CommentDeepLinked event is dropped, while an equal OnPageChanged event still reaches
            // the loop.
            Mobius.loop(pageCommentsUpdater, viewEffectHandler)
                .eventSources(
                    reactionEventSourceProvider.eventSource(),
                    metadataObservable.metadataFlow()
                        .flowCombine(isLoading) { metaDataModel, pageLoadingFinished ->
                            ViewPageEvent.OnPageChanged(
                                pageMetaDataModel = metaDataModel,
                                pageLoadingFinished = pageLoadingFinished,
                                contentId = contentIdProvider.contentId()
                            )
                        }
                        .asEventSource(),
                    pageCommentProvider
                        .streamComments()
                        .map { PageCommentEvent.PageCommentsEmitted(it) }
                        .asEventSource(),
                    commentDeepLinkProvider.commentDeepLinkState
                        .flowCombine(isLoading) { deepLinkState, pageLoadingFinished ->
                            ViewPageEvent.CommentDeepLinked(
                                pageLoadingFinished = pageLoadingFinished,
                                commentDeepLinkState = deepLinkState
                            )
                        }
                        .distinctUntilChanged()
                        .asEventSource()
                )
        }
    }

    /**
     * Takes the Function from providePageCommentsMobiusLoop and gives it to
     * DefaultMobiusLoopDelegate together with a start state and an init step.
     */
    @Provides
    open fun providePageCommentLoopDelegate(
        loopBuilder: Function<Consumer<PageCommentViewEffect>, MobiusLoop.Factory<PageCommentState, PageCommentEvent, PageCommentEffect>>,
    ): MobiusLoopDelegate<PageCommentState, PageCommentEvent, PageCommentEffect, PageCommentViewEffect> {
        // A PageCommentState built with its defaults is passed as the start state; the init lambda
        // below may overwrite two of its fields.
        val startState = PageCommentState()

        // The init lambda reads a CommentsInstanceState stored under ".PAGE_COMMENTS_STATE_KEY" in
        // savedInstanceState. If the bundle or that entry is null, the model is used unchanged.
        // When the entry is present, only commentMode and commentHighlightState are copied, so
        // every other field keeps the value of the model it was given. In both cases First.first
        // wraps the result with no startup effects.
        return DefaultMobiusLoopDelegate(
            loopBuilder,
            startState,
        ) { model, bundle ->
            (bundle.savedInstanceState
                ?.getParcelable<CommentsInstanceState>(".PAGE_COMMENTS_STATE_KEY")
                ?.let { restoredCommentState ->
                    //Set properties that should persist configuration changes or low memory kills
                    model.copy(
                        commentMode = restoredCommentState.commentMode,
                        commentHighlightState = restoredCommentState.commentHighlightState
                    )
                }
                ?: model)
                .let { startModel -> First.first(startModel) }
        }
    }


}
