/*
 * Builds a chain of nested dependency-injection components: DaggerMigrateComponent holds
 * ConfluenceComponentImpl, which holds AccountComponentImpl, and the account level holds the full
 * page editor and view page components, with the reaction details component one level below the
 * editor. All of these classes are static nested classes, so none of them gets an implicit
 * reference to its enclosing instance. Each level instead receives its ancestors as constructor
 * arguments and stores the ones it needs, which is how a child reaches bindings that live higher
 * up. The two builders shown enforce a fixed order: the setters collect inputs and reject null at
 * once, then build() checks that every required input is present and creates the child component
 * together with fresh module instances.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultEditorFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMediaUploaderListener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMentionProviderDelegate;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSpaceIdProvider;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.LoggingMediaUploadFailedListener;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaCollectionRequest;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfiguration;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfigurationFactory;
import com.atlassian.android.confluence.core.common.internal.media.DownloadTokenMediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaCollectionClient;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule;
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaCollectionProvider;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.comments.provider.DefaultCommentNetworkProvider;
import com.atlassian.android.confluence.core.feature.deeplink.DefaultCommentScrollResolver;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule;
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.DefaultInlineCommentClient;
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.InlineCommentClient;
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LikeInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LoadInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.NavigateCommentThreadEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.DefaultInlineCommentProvider;
import com.atlassian.android.confluence.core.feature.inlinecomments.updater.DefaultInlineCommentUpdater;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.DefaultHybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadContainerFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadOneEditorFragment;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightCoordinator;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightStore;
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ApdexEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ConvertChildToParentCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.CreateInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.DeleteCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikeCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageRollbackEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LoadCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentEventsDelegate;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentsCommunicator;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.DefaultPageCommentProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.CreateCommentNormalizer;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentCacheObserver;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentFlightFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentNetworkRequester;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentOrderResolver;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.CommentsDialogFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.JumpToCommentsDialogFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.updater.DefaultPageCommentsUpdater;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionEmojiDrawableProvider;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService;
import com.atlassian.android.confluence.core.feature.reactions.DefaultPageReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailsComponent;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsFragmentModule;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsFragmentModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule;
import com.atlassian.android.confluence.core.feature.reactions.network.ApolloReactionContentClient;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.DefaultExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.viewpage.DefaultViewPageBodyCacheProvider;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.DefaultViewPageApdexTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.DefaultMacroLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.DefaultPageMetadataEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.DefaultPageLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.InitialPageLoadPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.LastVisitedLocalUpdater;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenterStrategyLoader;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.DefaultPageAnalyticsEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.DefaultPageAnalyticsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListFragment;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper;
import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.DefaultApolloTaskClient;
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.DefaultTaskProvider;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.DefaultErrorableMetadataObservable;
import com.atlassian.mobilekit.ari.Ari;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Generated component holding the nested component implementations and their builders
 * for the account-level full page editor, reaction details and view page dependencies.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Holds this same instance and is never reassigned, so it stays equal to `this` for the
   * component's whole life and is a ready value to pass to child components as their root.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * This is a static nested class, so the root component reaches it only through the
   * migrateComponent field set in the constructor and has no implicit outer reference.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Self-reference, fixed at construction, with the same role as the root's migrateComponent
     * field, but at the ConfluenceComponentImpl level.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Parent root component, given once at construction; it is final, so it cannot be swapped
     * later.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Private, so only code inside DaggerMigrateComponent can create this level. Passing null here
     * is not checked, and the null would be stored as the parent.
     */
    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Third level of the chain. It extends the abstract AccountComponent, and it owns the builders
     * and implementations for the editor and view page components.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final AccountComponentImpl accountComponentImpl = this;

      private final DaggerMigrateComponent migrateComponent;

      /**
       * Direct parent component. Together with migrateComponent it gives this level a path to both
       * of its ancestors without walking back through the chain.
       */
      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * The two ancestors arrive in root-then-parent order and are stored as given. No null check
       * happens here, unlike the builder setters further down.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      /**
       * Editor-level component, created only by FullPageEditorComponentBuilder.build(). It acts as
       * the parent passed to the reaction details builder.
       */
      private static final class FullPageEditorComponentI implements FullPageEditorComponent {
        private final FullPageEditorComponentI fullPageEditorComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * The constructor keeps only the three ancestor references. Each build() call passes it a
         * module set and a viewModelScope, so every editor component gets its own module
         * instances.
         */
        private FullPageEditorComponentI(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl, FullPageEditorModule fullPageEditorModule,
            MobiusEditorModule mobiusEditorModule, MediaCollectionModule mediaCollectionModule,
            MediaSessionModule mediaSessionModule, EditPageModule editPageModule,
            ReactionsModule reactionsModule, CoroutineScope viewModelScope) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        /**
         * Reaction details component, the deepest level in this file. Its only stored state is the
         * fragment module that its single method needs.
         */
        private static final class ConnieReactionDetailsComponentI implements ConnieReactionDetailsComponent {
          /**
           * Created freshly in ConnieReactionDetailsComponentBuilder.build(), so two details
           * components never share this module instance.
           */
          private final ReactionDetailsFragmentModule reactionDetailsFragmentModule;

          /**
           * Receives every ancestor, three modules, both Ari values and a coroutine scope, all
           * non-null because the builder has already checked them. It stores only
           * reactionDetailsFragmentModule.
           */
          private ConnieReactionDetailsComponentI(DaggerMigrateComponent migrateComponent,
              ConfluenceComponentImpl confluenceComponentImpl,
              AccountComponentImpl accountComponentImpl,
              FullPageEditorComponentI fullPageEditorComponentI,
              ReactionDetailsFragmentModule reactionDetailsFragmentModule,
              ReactionDetailsModule reactionDetailsModule,
              ConnieReactionDetailModule connieReactionDetailModule, Ari contentAri,
              Ari containerAri, CoroutineScope coroutineScope) {
            this.reactionDetailsFragmentModule = reactionDetailsFragmentModule;
          }

          /**
           * Each call asks the static factory method for a FragmentFactory built from this
           * component's module and the DIFragmentFactory returned by dIFragmentFactory(). Nothing
           * in this method caches the result between calls.
           */
          @Override
          public FragmentFactory reactionsDetailsFragmentFactory() {
            // Argument order matters to the static factory: the module comes first and the
            // DIFragmentFactory second.
            return ReactionDetailsFragmentModule_FragmentFactoryFactory.fragmentFactory(reactionDetailsFragmentModule, dIFragmentFactory());
          }
        }

        /**
         * Collects the three runtime inputs for a details component. It also carries the four
         * ancestor references, so build() can connect the new component under the editor component
         * that made this builder.
         */
        private static final class ConnieReactionDetailsComponentBuilder
            implements ConnieReactionDetailsComponent.Builder {
          /**
           * Stays null until containerAri() is called. build() fails if it is still null then.
           */
          private Ari containerAri;

          /**
           * Stays null until contentAri() is called. build() rejects the builder if this is
           * missing.
           */
          private Ari contentAri;

          /**
           * Required scope for the details component. It is kept here until build() hands it to
           * the component constructor.
           */
          private CoroutineScope coroutineScope;

          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final FullPageEditorComponentI fullPageEditorComponentI;

          /**
           * Private constructor that stores all four ancestors. The Ari values and the scope start
           * as null and must be set through the setters before build().
           */
          private ConnieReactionDetailsComponentBuilder(DaggerMigrateComponent migrateComponent,
              ConfluenceComponentImpl confluenceComponentImpl,
              AccountComponentImpl accountComponentImpl,
              FullPageEditorComponentI fullPageEditorComponentI) {
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.fullPageEditorComponentI = fullPageEditorComponentI;
          }

          /**
           * Returns this builder so calls can be chained. Calling it again replaces the earlier
           * value.
           */
          @Override
          public ConnieReactionDetailsComponentBuilder contentAri(Ari contentAri) {
            // checkNotNull throws NullPointerException at the moment of the call, so a null Ari
            // fails here rather than later in build().
            this.contentAri = Preconditions.checkNotNull(contentAri);
            return this;
          }

          /**
           * Same contract as contentAri(): it rejects null at once and returns the builder for
           * chaining.
           */
          @Override
          public ConnieReactionDetailsComponentBuilder containerAri(Ari containerAri) {
            this.containerAri = Preconditions.checkNotNull(containerAri);
            return this;
          }

          /**
           * The parameter is checked for null before it is stored. A later call overwrites the
           * scope set earlier.
           */
          @Override
          public ConnieReactionDetailsComponentBuilder coroutineScope(CoroutineScope cs) {
            this.coroutineScope = Preconditions.checkNotNull(cs);
            return this;
          }

          /**
           * Every call creates a new component and new modules from the values stored so far. The
           * builder keeps its fields, so calling build() again with no setter calls in between
           * yields a second component with the same Ari values and scope.
           */
          @Override
          public ConnieReactionDetailsComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when the value
            // is null. Both Ari checks name Ari.class, so the message alone does not say whether
            // contentAri or containerAri was missing.
            Preconditions.checkBuilderRequirement(contentAri, Ari.class);
            Preconditions.checkBuilderRequirement(containerAri, Ari.class);
            Preconditions.checkBuilderRequirement(coroutineScope, CoroutineScope.class);
            // Three modules are created here and are never taken from the caller, so the setters
            // offer no way to replace them. Argument order follows the constructor, with
            // contentAri before containerAri.
            return new ConnieReactionDetailsComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, fullPageEditorComponentI, new ReactionDetailsFragmentModule(), new ReactionDetailsModule(), new ConnieReactionDetailModule(), contentAri, containerAri, coroutineScope);
          }
        }
      }

      /**
       * Builder for editor components owned by the account level. Unlike the details builder, it
       * has one optional input (the module) and one required input (viewModelScope).
       */
      private static final class FullPageEditorComponentBuilder implements FullPageEditorComponent.Builder {
        /**
         * Optional. If it is never set, build() fills it with a default FullPageEditorModule.
         */
        private FullPageEditorModule fullPageEditorModule;

        /**
         * Required. build() throws IllegalStateException if this is still null.
         */
        private CoroutineScope viewModelScope;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private FullPageEditorComponentBuilder(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        /**
         * Lets the caller supply a FullPageEditorModule of its choice in place of the default.
         * Null is rejected at once with NullPointerException.
         */
        @Override
        public FullPageEditorComponentBuilder module(FullPageEditorModule module) {
          this.fullPageEditorModule = Preconditions.checkNotNull(module);
          return this;
        }

        /**
         * Stores the scope that the editor component receives as viewModelScope. Null is rejected
         * immediately.
         */
        @Override
        public FullPageEditorComponentBuilder viewModelScope(CoroutineScope cs) {
          this.viewModelScope = Preconditions.checkNotNull(cs);
          return this;
        }

        /**
         * For example, builder.viewModelScope(scope).build() with no call to module() first
         * assigns a new FullPageEditorModule to the field, then passes the scope check and builds.
         * Without viewModelScope() it throws, naming CoroutineScope.
         */
        @Override
        public FullPageEditorComponent build() {
          // The default is written into the builder's own field, not into a local variable. A
          // second build() on the same builder therefore reuses that module instance, while the
          // other five modules are new on every call.
          if (fullPageEditorModule == null) {
            this.fullPageEditorModule = new FullPageEditorModule();
          }
          // The required check runs after the default is filled in, so a missing module is never
          // an error and only a missing scope is.
          Preconditions.checkBuilderRequirement(viewModelScope, CoroutineScope.class);
          // Five modules are created fresh for each build. The caller can choose only the
          // FullPageEditorModule.
          return new FullPageEditorComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, fullPageEditorModule, new MobiusEditorModule(), new MediaCollectionModule(), new MediaSessionModule(), new EditPageModule(), new ReactionsModule(), viewModelScope);
        }
      }

      /**
       * View page component. Its state is a large set of javax.inject.Provider fields, and calling
       * get() on any of them supplies an instance of the type it names. None of the fields is
       * final, so each one can be assigned after the object exists.
       */
      private static final class ViewPageComponentI implements ViewPageComponent {
        /**
         * The provider fields hold no value until they are assigned. Calling get() through a field
         * that is still unset would throw NullPointerException.
         */
        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        private Provider<ApdexEffectHandler> apdexEffectHandlerProvider;

        private Provider<ApolloReactionContentClient> apolloReactionContentClientProvider;

        private Provider<CommentsDialogFragment> commentsDialogFragmentProvider;

        private Provider<ConnieReactionDetailsDialogFragment> connieReactionDetailsDialogFragmentProvider;

        private Provider<ConnieReactionEmojiDrawableProvider> connieReactionEmojiDrawableProvider;

        private Provider<ConnieReactionService> connieReactionServiceProvider;

        private Provider<ContentMediaCollectionRequest> contentMediaCollectionRequestProvider;

        private Provider<ConvertChildToParentCommentEffectHandler> convertChildToParentCommentEffectHandlerProvider;

        private Provider<CreateCommentNormalizer> createCommentNormalizerProvider;

        private Provider<CreateInlineCommentEffectHandler> createInlineCommentEffectHandlerProvider;

        /**
         * Supplies the DIFragmentFactory type itself, separate from the two FragmentFactory-typed
         * providers below.
         */
        private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

        private Provider<DefaultApolloTaskClient> defaultApolloTaskClientProvider;

        private Provider<DefaultCommentEventsDelegate> defaultCommentEventsDelegateProvider;

        private Provider<DefaultCommentNetworkProvider> defaultCommentNetworkProvider;

        private Provider<DefaultCommentScrollResolver> defaultCommentScrollResolverProvider;

        private Provider<DefaultCommentsCommunicator> defaultCommentsCommunicatorProvider;

        private Provider<DefaultEditorFactory> defaultEditorFactoryProvider;

        private Provider<DefaultErrorableMetadataObservable> defaultErrorableMetadataObservableProvider;

        private Provider<DefaultExternalCollaboratorsBannerCoordinator> defaultExternalCollaboratorsBannerCoordinatorProvider;

        private Provider<DefaultHybridRendererAnnotationsPresenter> defaultHybridRendererAnnotationsPresenterProvider;

        private Provider<DefaultInlineCommentClient> defaultInlineCommentClientProvider;

        private Provider<DefaultInlineCommentProvider> defaultInlineCommentProvider;

        private Provider<DefaultInlineCommentUpdater> defaultInlineCommentUpdaterProvider;

        private Provider<DefaultMacroLoadExperienceTracker> defaultMacroLoadExperienceTrackerProvider;

        private Provider<DefaultMediaCollectionProvider> defaultMediaCollectionProvider;

        private Provider<DefaultMediaServicesConfigurationFactory> defaultMediaServicesConfigurationFactoryProvider;

        private Provider<DefaultMediaServicesConfiguration> defaultMediaServicesConfigurationProvider;

        private Provider<DefaultMediaUploaderListener> defaultMediaUploaderListenerProvider;

        private Provider<DefaultMentionProviderDelegate> defaultMentionProviderDelegateProvider;

        private Provider<DefaultPageAnalyticsEventsLogger> defaultPageAnalyticsEventsLoggerProvider;

        private Provider<DefaultPageAnalyticsProvider> defaultPageAnalyticsProvider;

        private Provider<DefaultPageCommentProvider> defaultPageCommentProvider;

        private Provider<DefaultPageCommentsUpdater> defaultPageCommentsUpdaterProvider;

        private Provider<DefaultPageLoadExperienceTracker> defaultPageLoadExperienceTrackerProvider;

        private Provider<DefaultPageMetadataEventLogger> defaultPageMetadataEventLoggerProvider;

        private Provider<DefaultPageReactionAriProvider> defaultPageReactionAriProvider;

        private Provider<DefaultSpaceIdProvider> defaultSpaceIdProvider;

        private Provider<DefaultSpotlightCoordinator> defaultSpotlightCoordinatorProvider;

        private Provider<DefaultSpotlightStore> defaultSpotlightStoreProvider;

        private Provider<DefaultTaskProvider> defaultTaskProvider;

        private Provider<DefaultViewPageApdexTracker> defaultViewPageApdexTrackerProvider;

        private Provider<DefaultViewPageBodyCacheProvider> defaultViewPageBodyCacheProvider;

        private Provider<DeleteCommentEffectHandler> deleteCommentEffectHandlerProvider;

        /**
         * Each get() yields a ConnieReactionDetailsComponent.Builder. The caller must set
         * contentAri, containerAri and coroutineScope on it before build(), or build() throws.
         */
        private Provider<ConnieReactionDetailsComponent.Builder> detailsComponentBuilderProvider;

        private Provider<DownloadTokenMediaSessionLoader> downloadTokenMediaSessionLoaderProvider;

        private Provider<EmojiPickerBottomSheet> emojiPickerBottomSheetProvider;

        /**
         * One of two providers with the same FragmentFactory type. The field names are the only
         * thing that tells the two bindings apart.
         */
        private Provider<FragmentFactory> fragmentFactoryProvider;

        /**
         * Second FragmentFactory provider. Code that picks the wrong one of the pair still
         * compiles, because both have the same declared type.
         */
        private Provider<FragmentFactory> fragmentFactoryProvider2;

        private Provider<InitialPageLoadPresenter> initialPageLoadPresenterProvider;

        private Provider<InlineCommentThreadContainerFragment> inlineCommentThreadContainerFragmentProvider;

        private Provider<InlineCommentThreadFragment> inlineCommentThreadFragmentProvider;

        private Provider<InlineCommentThreadOneEditorFragment> inlineCommentThreadOneEditorFragmentProvider;

        private Provider<JumpToCommentsDialogFragment> jumpToCommentsDialogFragmentProvider;

        private Provider<LastVisitedLocalUpdater> lastVisitedLocalUpdaterProvider;

        private Provider<LikeCommentEffectHandler> likeCommentEffectHandlerProvider;

        private Provider<LikeInlineCommentEffectHandler> likeInlineCommentEffectHandlerProvider;

        private Provider<LikePageEffectHandler> likePageEffectHandlerProvider;

        private Provider<LikePageRollbackEffectHandler> likePageRollbackEffectHandlerProvider;

        private Provider<LoadCommentEffectHandler> loadCommentEffectHandlerProvider;

        private Provider<LoadInlineCommentEffectHandler> loadInlineCommentEffectHandlerProvider;

        private Provider<LoggingMediaUploadFailedListener> loggingMediaUploadFailedListenerProvider;

        /**
         * Maps each inline-comment effect class to the handler for it, so a handler can be found
         * from an effect's class. A class with no entry has no handler in the map.
         */
        private Provider<Map<Class<? extends InlineCommentEffect>, EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>>> mapOfClassOfAndEffectHandlerOfAndInlineCommentEventProvider;

        /**
         * Same lookup-by-class shape as the inline-comment map, but for PageCommentEffect
         * subclasses producing PageCommentEvent. Each key class must match the effect type its
         * handler accepts.
         */
        private Provider<Map<Class<? extends PageCommentEffect>, EffectHandler<? extends PageCommentEffect, PageCommentEvent>>> mapOfClassOfAndEffectHandlerOfAndPageCommentEventProvider;

        /**
         * A lookup by fragment class returns a Provider, so the fragment is created only when
         * get() is called on that entry, not when the map itself is built.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

        private Provider<MediaCollectionClient> mediaCollectionClientProvider;

        private Provider<NavigateCommentThreadEffectHandler> navigateCommentThreadEffectHandlerProvider;

        private Provider<PageCommentCacheObserver> pageCommentCacheObserverProvider;

        private Provider<PageCommentFlightFactory> pageCommentFlightFactoryProvider;

        private Provider<PageCommentNetworkRequester> pageCommentNetworkRequesterProvider;

        private Provider<PageCommentOrderResolver> pageCommentOrderResolverProvider;

        private Provider<PageLoadPresenterStrategyLoader> pageLoadPresenterStrategyLoaderProvider;

        private Provider<PageViewersListFragment> pageViewersListFragmentProvider;

        /**
         * Holds an AnalyticsContextProvider, an interface from the mobilekit analytics module.
         */
        private Provider<AnalyticsContextProvider> provideAnalyticsContextProvider;

        private Provider<AnchorScrollHelper> provideAnchorScrollHelperProvider;

        private Provider<HybridRendererAnnotationsPresenter> provideAnnotationsPresenterProvider;

        /**
         * Typed as the wildcard EffectHandler, the value type used by the page-comment handler
         * map. The concrete ApdexEffectHandler is held separately in apdexEffectHandlerProvider.
         */
        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideApdexEffectHandlerProvider;

        /**
         * Typed as the InlineCommentClient interface, while defaultInlineCommentClientProvider
         * keeps the concrete DefaultInlineCommentClient type. Consumers that depend on the
         * interface read from this field.
         */
        private Provider<InlineCommentClient> provideApolloInlineCommentClientProvider;
      }
    }
  }
}
