/*
 * Builds a chain of nested dependency-injection scopes: this root MigrateComponent, a
 * ConfluenceComponent beneath it, an AccountComponent built around one ConnieAccount, and a
 * ViewPageComponent built for one ViewPageRequest and CoroutineScope. Each scope is made by a
 * builder that collects caller-supplied modules and runtime values, creates a fresh default for
 * any optional module that was not given, and rejects a missing required value. The builder then
 * passes everything, along with references to every enclosing scope, to the implementation
 * constructor. The nested classes are static and hold no implicit outer instance, so parent scopes
 * are passed down explicitly. Control runs top-down: a parent implementation must exist before its
 * child builder can be constructed.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import com.atlassian.android.confluence.MobilekitApplicationServices;
import com.atlassian.android.confluence.MobilekitSiteServices;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.AuthenticatedDeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule;
import com.atlassian.android.confluence.core.common.internal.site.di.UnauthenticatedSiteModule;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule;
import com.atlassian.android.confluence.core.di.authenticated.RestModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule;
import com.atlassian.android.confluence.core.feature.comments.di.CommentsModule;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeNavigationModule;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.LegacySavesModule;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.ShareModule;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule;
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule;
import com.atlassian.android.confluence.mobius.di.MobiusModule;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

/**
 * Root of the scope chain, and the object handed to every descendant builder and implementation as
 * their migrateComponent reference.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Self-reference, kept so that code inside this class passes the root to static nested builders
   * the same way the inner scopes pass their own self-references.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Collects the inputs for a ConfluenceComponent. Only MobilekitApplicationServices is mandatory;
   * each of the four module setters can be skipped, and build then creates a default instance.
   * Every setter returns this so calls can be chained in any order.
   */
  private static final class ConfluenceComponentBuilder implements ConfluenceComponent.Builder {
    /**
     * Parent scope, fixed at construction and forwarded unchanged to the ConfluenceComponentImpl
     * that build creates.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Left null until module() is called or build fills in a default; the same pattern applies to
     * the other module fields below.
     */
    private ConfluenceModule confluenceModule;

    private BaseModule baseModule;

    private DeeplinkModule deeplinkModule;

    /**
     * Required runtime input with no default; build fails if it is still null.
     */
    private MobilekitApplicationServices mobilekitApplicationServices;

    private PushNotificationModule pushNotificationModule;

    /**
     * Private constructor, so a builder can only be made from inside this class, and it is always
     * tied to one root instance.
     */
    private ConfluenceComponentBuilder(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    @Override
    public ConfluenceComponentBuilder module(ConfluenceModule module) {
      // Rejects null at the call site with a NullPointerException, so a null passed here never
      // reaches build. Passing null therefore cannot be used to request the default module.
      this.confluenceModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ConfluenceComponentBuilder baseModule(BaseModule module) {
      this.baseModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ConfluenceComponentBuilder deeplinkModule(DeeplinkModule module) {
      this.deeplinkModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The method name differs from the field it sets; the value is stored as
     * mobilekitApplicationServices.
     */
    @Override
    public ConfluenceComponentBuilder mobilekitServices(MobilekitApplicationServices services) {
      this.mobilekitApplicationServices = Preconditions.checkNotNull(services);
      return this;
    }

    @Override
    public ConfluenceComponentBuilder pushNotificationModule(PushNotificationModule module) {
      this.pushNotificationModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Creates a new ConfluenceComponentImpl on every call. Defaults assigned on the first call
     * stay in the fields, so a second build on the same builder reuses those module objects
     * instead of making new ones.
     */
    @Override
    public ConfluenceComponent build() {
      // Example: if a caller sets only mobilekitServices, this branch and the three similar ones
      // each create a default module, so the component receives four freshly built modules and the
      // supplied services.
      if (confluenceModule == null) {
        this.confluenceModule = new ConfluenceModule();
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (deeplinkModule == null) {
        this.deeplinkModule = new DeeplinkModule();
      }
      // Throws IllegalStateException naming the class when mobilekitServices was never called. The
      // checks run in source order, so by this point the three defaults above have already been
      // stored on the builder.
      Preconditions.checkBuilderRequirement(mobilekitApplicationServices, MobilekitApplicationServices.class);
      if (pushNotificationModule == null) {
        this.pushNotificationModule = new PushNotificationModule();
      }
      // UnauthenticatedSiteModule and MobiusModule cannot be supplied through this builder; a new
      // instance of each is created on every build and passed in with the collected values.
      return new ConfluenceComponentImpl(migrateComponent, confluenceModule, baseModule, new UnauthenticatedSiteModule(), mobilekitApplicationServices, deeplinkModule, pushNotificationModule, new MobiusModule());
    }
  }

  /**
   * Second scope in the chain. It owns the builder for account-level scopes and carries the root
   * reference so that descendants can reach it.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Self-reference passed into AccountComponentBuilder and onward, because static nested classes
     * cannot reach this instance implicitly.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Collects the inputs for an AccountComponent. ConnieAccount, MobilekitUserServices and
     * MobilekitSiteServices are mandatory; every settable module is optional and falls back to a
     * new default instance in build.
     */
    private static final class AccountComponentBuilder implements AccountComponent.Builder {
      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Like the other module fields here, this stays null until its setter runs or build assigns
       * a default.
       */
      private AccountModule accountModule;

      /**
       * Required account value; build throws if no value was set, because no default can be made.
       */
      private ConnieAccount connieAccount;

      private MediaModule mediaModule;

      private DbClientsModule dbClientsModule;

      private BaseAuthenticatedModule baseAuthenticatedModule;

      private RestModule restModule;

      private SearchModule searchModule;

      private SpacesModule spacesModule;

      private NotificationsModule notificationsModule;

      private NotificationCommentsModule notificationCommentsModule;

      private NotificationSettingsModule notificationSettingsModule;

      private DraftsModule draftsModule;

      private LegacySavesModule legacySavesModule;

      private PageAccountModule pageAccountModule;

      private PageTreeModule pageTreeModule;

      private DeletePageModule deletePageModule;

      /**
       * Required, with no default, as is mobilekitSiteServices below.
       */
      private MobilekitUserServices mobilekitUserServices;

      private MobilekitSiteServices mobilekitSiteServices;

      private AuthenticatedRoomModule authenticatedRoomModule;

      private AuthenticatedRoomInternalModule authenticatedRoomInternalModule;

      private PageMetadataModule pageMetadataModule;

      private ApolloModule apolloModule;

      private UserContextModule userContextModule;

      private SiteModule siteModule;

      private HomeAccountModule homeAccountModule;

      private OnboardingModule onboardingModule;

      private AuthenticatedPushNotificationModule authenticatedPushNotificationModule;

      private SiteEmojiModule siteEmojiModule;

      private InAppReviewModule inAppReviewModule;

      /**
       * Captures both ancestors so the resulting AccountComponentImpl, and any view-page builder
       * it creates, can reach the Confluence and root scopes.
       */
      private AccountComponentBuilder(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      @Override
      public AccountComponentBuilder module(AccountModule module) {
        // Every setter in this builder applies the same null check and returns this, so inputs can
        // be chained in any order before build.
        this.accountModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder connieAccount(ConnieAccount account) {
        this.connieAccount = Preconditions.checkNotNull(account);
        return this;
      }

      /**
       * Setter names do not always match their fields: this one fills mediaModule,
       * authenticatedDbModule fills dbClientsModule, pageModule fills pageAccountModule, and
       * pushNotificationModule fills authenticatedPushNotificationModule.
       */
      @Override
      public AccountComponentBuilder fileUploadModule(MediaModule module) {
        this.mediaModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder authenticatedDbModule(DbClientsModule module) {
        this.dbClientsModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder baseAuthenticatedModule(BaseAuthenticatedModule module) {
        this.baseAuthenticatedModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder restModule(RestModule module) {
        this.restModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder searchModule(SearchModule module) {
        this.searchModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder spacesModule(SpacesModule module) {
        this.spacesModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder notificationsModule(NotificationsModule module) {
        this.notificationsModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder notificationCommentsModule(
          NotificationCommentsModule module) {
        this.notificationCommentsModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder notificationSettingsModule(
          NotificationSettingsModule module) {
        this.notificationSettingsModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder draftsModule(DraftsModule module) {
        this.draftsModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder legacySavesModule(LegacySavesModule module) {
        this.legacySavesModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder pageModule(PageAccountModule module) {
        this.pageAccountModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder pageTreeModule(PageTreeModule module) {
        this.pageTreeModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder deletePageModule(DeletePageModule module) {
        this.deletePageModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder mobilekitUserModule(MobilekitUserServices services) {
        this.mobilekitUserServices = Preconditions.checkNotNull(services);
        return this;
      }

      @Override
      public AccountComponentBuilder mobilekitSiteModule(MobilekitSiteServices services) {
        this.mobilekitSiteServices = Preconditions.checkNotNull(services);
        return this;
      }

      @Override
      public AccountComponentBuilder pageMetadataModule(PageMetadataModule module) {
        this.pageMetadataModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder apolloModule(ApolloModule module) {
        this.apolloModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder userContextModule(UserContextModule module) {
        this.userContextModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder authenticatedRoomModule(AuthenticatedRoomModule module) {
        this.authenticatedRoomModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder authenticatedRoomInternalModule(
          AuthenticatedRoomInternalModule module) {
        this.authenticatedRoomInternalModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder siteModule(SiteModule module) {
        this.siteModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder homeAccountModule(HomeAccountModule module) {
        this.homeAccountModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder onBoardingModule(OnboardingModule module) {
        this.onboardingModule = Preconditions.checkNotNull(module);
        return this;
      }

      /**
       * Takes the authenticated variant of the push module, which is a different type from the
       * PushNotificationModule set on ConfluenceComponentBuilder.
       */
      @Override
      public AccountComponentBuilder pushNotificationModule(
          AuthenticatedPushNotificationModule module) {
        this.authenticatedPushNotificationModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder siteEmojiModule(SiteEmojiModule module) {
        this.siteEmojiModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder inAppReviewModule(InAppReviewModule module) {
        this.inAppReviewModule = Preconditions.checkNotNull(module);
        return this;
      }

      /**
       * Fills defaults and checks required values in source order, then creates a new
       * AccountComponentImpl. A failed requirement leaves the defaults assigned before it stored
       * on the builder, so a later successful build uses those same instances.
       */
      @Override
      public AccountComponent build() {
        // Example: with only connieAccount and the two Mobilekit services set, every null module
        // field from here down is replaced by a new default, and the three requirement checks
        // pass.
        if (accountModule == null) {
          this.accountModule = new AccountModule();
        }
        // Throws IllegalStateException naming ConnieAccount if connieAccount() was never called.
        // At this point only accountModule has been defaulted.
        Preconditions.checkBuilderRequirement(connieAccount, ConnieAccount.class);
        if (mediaModule == null) {
          this.mediaModule = new MediaModule();
        }
        if (dbClientsModule == null) {
          this.dbClientsModule = new DbClientsModule();
        }
        if (baseAuthenticatedModule == null) {
          this.baseAuthenticatedModule = new BaseAuthenticatedModule();
        }
        if (restModule == null) {
          this.restModule = new RestModule();
        }
        if (searchModule == null) {
          this.searchModule = new SearchModule();
        }
        if (spacesModule == null) {
          this.spacesModule = new SpacesModule();
        }
        if (notificationsModule == null) {
          this.notificationsModule = new NotificationsModule();
        }
        if (notificationCommentsModule == null) {
          this.notificationCommentsModule = new NotificationCommentsModule();
        }
        if (notificationSettingsModule == null) {
          this.notificationSettingsModule = new NotificationSettingsModule();
        }
        if (draftsModule == null) {
          this.draftsModule = new DraftsModule();
        }
        if (legacySavesModule == null) {
          this.legacySavesModule = new LegacySavesModule();
        }
        if (pageAccountModule == null) {
          this.pageAccountModule = new PageAccountModule();
        }
        if (pageTreeModule == null) {
          this.pageTreeModule = new PageTreeModule();
        }
        if (deletePageModule == null) {
          this.deletePageModule = new DeletePageModule();
        }
        // Both Mobilekit service checks come after the defaults above, so if either check fails,
        // all of those modules remain assigned on the builder.
        Preconditions.checkBuilderRequirement(mobilekitUserServices, MobilekitUserServices.class);
        Preconditions.checkBuilderRequirement(mobilekitSiteServices, MobilekitSiteServices.class);
        if (pageMetadataModule == null) {
          this.pageMetadataModule = new PageMetadataModule();
        }
        if (apolloModule == null) {
          this.apolloModule = new ApolloModule();
        }
        if (userContextModule == null) {
          this.userContextModule = new UserContextModule();
        }
        if (authenticatedRoomModule == null) {
          this.authenticatedRoomModule = new AuthenticatedRoomModule();
        }
        if (authenticatedRoomInternalModule == null) {
          this.authenticatedRoomInternalModule = new AuthenticatedRoomInternalModule();
        }
        if (siteModule == null) {
          this.siteModule = new SiteModule();
        }
        if (homeAccountModule == null) {
          this.homeAccountModule = new HomeAccountModule();
        }
        if (onboardingModule == null) {
          this.onboardingModule = new OnboardingModule();
        }
        if (authenticatedPushNotificationModule == null) {
          this.authenticatedPushNotificationModule = new AuthenticatedPushNotificationModule();
        }
        if (inAppReviewModule == null) {
          this.inAppReviewModule = new InAppReviewModule();
        }
        if (siteEmojiModule == null) {
          this.siteEmojiModule = new SiteEmojiModule();
        }
        // Several modules, including SpaceCreateModule, ApolloClientModule,
        // AuthenticatedDataModule and ReactionsAccountModule, are always created here and cannot
        // be supplied by the caller. Arguments are positional, so their order must match the
        // AccountComponentImpl constructor exactly.
        return new AccountComponentImpl(migrateComponent, confluenceComponentImpl, accountModule, siteModule, restModule, dbClientsModule, baseAuthenticatedModule, mediaModule, searchModule, spacesModule, new SpaceCreateModule(), notificationsModule, notificationCommentsModule, notificationSettingsModule, draftsModule, legacySavesModule, pageTreeModule, deletePageModule, mobilekitUserServices, mobilekitSiteServices, authenticatedRoomModule, authenticatedRoomInternalModule, pageMetadataModule, apolloModule, new ApolloClientModule(), userContextModule, homeAccountModule, new HomeNavigationModule(), new OnboardingInternalModule(), new ValuePropInternalModule(), onboardingModule, authenticatedPushNotificationModule, new AtlassianShareModule(), new SettingsModule(), new ThemeModule(), new RestrictionsModule(), new LanguageModule(), pageAccountModule, new AuthenticatedDeeplinkModule(), inAppReviewModule, new AuthenticatedDataModule(), new SubscriptionClientModule(), siteEmojiModule, new ReactionsAccountModule(), connieAccount);
      }
    }

    /**
     * Third scope in the chain. It carries references to both ancestors and owns the builder for
     * view-page scopes.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Self-reference passed into ViewPageComponentBuilder so the page scope can reach this
       * account scope.
       */
      private final AccountComponentImpl accountComponentImpl = this;

      /**
       * Collects the inputs for a ViewPageComponent. The ViewPageRequest and the CoroutineScope
       * are mandatory; the four settable modules fall back to new defaults in build.
       */
      private static final class ViewPageComponentBuilder implements ViewPageComponent.Builder {
        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private CommentsModule commentsModule;

        private ViewPageModule viewPageModule;

        private PageAnalyticsModule pageAnalyticsModule;

        private InlineCommentModule inlineCommentModule;

        private PageCommentsModule pageCommentsModule;

        /**
         * Required; build throws if no value was given.
         */
        private ViewPageRequest request;

        /**
         * Required scope object; it is handed unchanged to the view-page implementation.
         */
        private CoroutineScope viewModelScope;

        private ViewPageComponentBuilder(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        /**
         * Stores the page request. Like the other setters, it rejects null immediately and returns
         * this for chaining.
         */
        public ViewPageComponentBuilder request(ViewPageRequest request) {
          this.request = Preconditions.checkNotNull(request);
          return this;
        }

        @Override
        public ViewPageComponentBuilder viewModelScope(CoroutineScope scope) {
          this.viewModelScope = Preconditions.checkNotNull(scope);
          return this;
        }

        @Override
        public ViewPageComponentBuilder commentsModule(CommentsModule module) {
          this.commentsModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public ViewPageComponentBuilder inlineCommentModule(InlineCommentModule module) {
          this.inlineCommentModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public ViewPageComponentBuilder pageCommentsModule(PageCommentsModule module) {
          this.pageCommentsModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public ViewPageComponentBuilder pageAnalyticsModule(PageAnalyticsModule module) {
          this.pageAnalyticsModule = Preconditions.checkNotNull(module);
          return this;
        }

        /**
         * Creates a new ViewPageComponentI on every call, filling defaults and checking
         * requirements in source order.
         */
        @Override
        public ViewPageComponent build() {
          // No setter in this builder assigns viewPageModule, so on the first build this branch
          // always creates it, and later builds on the same builder reuse that instance.
          if (viewPageModule == null) {
            this.viewPageModule = new ViewPageModule();
          }
          // Throws IllegalStateException if request() was never called; the viewModelScope check
          // that follows behaves the same way. viewPageModule has already been assigned when
          // either check runs.
          Preconditions.checkBuilderRequirement(request, ViewPageRequest.class);
          Preconditions.checkBuilderRequirement(viewModelScope, CoroutineScope.class);
          // Example: if only request and viewModelScope were set, this branch and the next three
          // each create a default, so all four optional modules are new instances.
          if (commentsModule == null) {
            this.commentsModule = new CommentsModule();
          }
          if (inlineCommentModule == null) {
            this.inlineCommentModule = new InlineCommentModule();
          }
          if (pageCommentsModule == null) {
            this.pageCommentsModule = new PageCommentsModule();
          }
          if (pageAnalyticsModule == null) {
            this.pageAnalyticsModule = new PageAnalyticsModule();
          }
          // MediaSessionModule, MediaCollectionModule, HybridModule, ShareModule and
          // ReactionsModule are always created here. The request and scope go last, after all
          // three enclosing scope references and the modules, matching the positional order of the
          // constructor.
          return new ViewPageComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, commentsModule, viewPageModule, new MediaSessionModule(), new MediaCollectionModule(), pageAnalyticsModule, new HybridModule(), new ShareModule(), inlineCommentModule, pageCommentsModule, new ReactionsModule(), request, viewModelScope);
        }
      }
    }
  }
}
