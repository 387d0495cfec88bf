/*
 * Assembles the reaction-details object graph with Dagger from ten caller-supplied objects: the
 * nested Builder collects and null-checks them, build() rejects any left unset and creates fresh
 * module instances, and the constructor stores a few of them before initialize wires every
 * provider. The finished component hands out a FragmentFactory that maps the tab and users
 * fragment classes to their providers, plus a ReactionDetailsAnalytics built from the user tracker
 * and a reaction ARI. Only the repository provider is wrapped in DoubleCheck, so one repository is
 * shared by every get() within a component.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.reactions.ReactionDetailsAnalytics;
import com.atlassian.android.confluence.core.feature.reactions.ReactionDetailsAnalytics_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailRepository;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailRepository_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailsService;
import com.atlassian.android.confluence.core.feature.reactions.details.network.ReactionDetailClient;
import com.atlassian.android.confluence.core.feature.reactions.details.store.ReactionDetailStore;
import com.atlassian.android.confluence.core.feature.reactions.details.tab.ReactionDetailsTabFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.tab.ReactionDetailsTabFragment_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.users.ReactionUsersFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.users.ReactionUsersFragment_Factory;
import com.atlassian.mobilekit.ari.Ari;
import com.atlassian.mobilekit.module.reactions.ReactionAri;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class DaggerReactionDetailsComponent implements ReactionDetailsComponent {
  /**
   * Held so reactionsDetailsFragmentFactory can pass it to the module's fragmentFactory method on
   * each call.
   */
  private final ReactionDetailsFragmentModule reactionDetailsFragmentModule;

  private final ReactionDetailsModule reactionDetailsModule;

  /**
   * connieUserTracker, containerAri and contentAri are kept as plain fields besides their
   * providers because getReactionDetailAnalytics builds analytics directly from them.
   */
  private final ConnieUserTracker connieUserTracker;

  private final Ari containerAri;

  private final Ari contentAri;

  private final DaggerReactionDetailsComponent reactionDetailsComponent = this;

  /**
   * The providers below are assigned only in initialize, once per component, and are never
   * reassigned afterwards.
   */
  private Provider<SiteEmojiLoader> siteEmojiLoaderProvider;

  private Provider<ReactionDetailStore> reactionDetailStoreProvider;

  private Provider<ReactionDetailClient> reactionDetailClientProvider;

  private Provider<CoroutineScope> coroutineScopeProvider;

  private Provider<CoroutineExceptionHandler> coroutineExceptionHandlerProvider;

  /**
   * Wrapped in DoubleCheck: the first get() builds the repository and every later call returns
   * that same instance.
   */
  private Provider<ReactionDetailRepository> reactionDetailRepositoryProvider;

  private Provider<ReactionDetailsService> provideReactionDetailsServiceProvider;

  private Provider<ProfileCardLoader> profileCardLoaderDelegateProvider;

  private Provider<ConnieUserTracker> connieUserTrackerProvider;

  private Provider<Ari> containerAriProvider;

  private Provider<Ari> contentAriProvider;

  private Provider<ReactionAri> provideReactionAriProvider;

  private Provider<ReactionDetailsAnalytics> reactionDetailsAnalyticsProvider;

  private Provider<ExperienceTracker> experienceTrackerProvider;

  /**
   * Not wrapped in DoubleCheck here, unlike the repository, so no fragment instance is kept by the
   * component.
   */
  private Provider<ReactionUsersFragment> reactionUsersFragmentProvider;

  private Provider<ReactionDetailsTabFragment> reactionDetailsTabFragmentProvider;

  /**
   * provideReactionDetailsTabFragmentProvider and provideReactionUsersFragmentProvider are the
   * Provider<Fragment> forms of the two fragment providers, used as the values of the class-keyed
   * fragment map.
   */
  private Provider<Fragment> provideReactionDetailsTabFragmentProvider;

  private Provider<Fragment> provideReactionUsersFragmentProvider;

  /**
   * Stores only the objects the direct-use methods need and leaves all provider wiring to
   * initialize; note that contentAri comes before containerAri in this parameter list, while the
   * reaction ARI factories take the container ARI first.
   */
  private DaggerReactionDetailsComponent(
      ReactionDetailsFragmentModule reactionDetailsFragmentModuleParam,
      ReactionDetailsModule reactionDetailsModuleParam, Ari contentAri, Ari containerAri,
      CoroutineScope coroutineScopeParam,
      CoroutineExceptionHandler coroutineExceptionHandlerParam,
      ReactionDetailStore reactionDetailStoreParam,
      ReactionDetailClient reactionDetailClientParam, SiteEmojiLoader siteEmojiLoaderParam,
      ProfileCardLoader profileCardLoaderDelegateParam,
      ConnieUserTracker connieUserTrackerParam, ExperienceTracker experienceTrackerParam) {
    this.reactionDetailsFragmentModule = reactionDetailsFragmentModuleParam;
    this.connieUserTracker = connieUserTrackerParam;
    this.reactionDetailsModule = reactionDetailsModuleParam;
    this.containerAri = containerAri;
    this.contentAri = contentAri;
    initialize(reactionDetailsFragmentModuleParam, reactionDetailsModuleParam, contentAri, containerAri, coroutineScopeParam, coroutineExceptionHandlerParam, reactionDetailStoreParam, reactionDetailClientParam, siteEmojiLoaderParam, profileCardLoaderDelegateParam, connieUserTrackerParam, experienceTrackerParam);
  }

  /**
   * Callers set all ten values on the returned builder and then call build().
   */
  public static ReactionDetailsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a two-entry map from the ReactionDetailsTabFragment and ReactionUsersFragment classes
   * to their Provider<Fragment>; the map is new on each call, but the providers in it are the
   * component's own.
   */
  private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment() {
    return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(2).put(ReactionDetailsTabFragment.class, provideReactionDetailsTabFragmentProvider).put(ReactionUsersFragment.class, provideReactionUsersFragmentProvider).build();
  }

  /**
   * Wraps the map in a new DIFragmentFactory on every call.
   */
  private DIFragmentFactory dIFragmentFactory() {
    return new DIFragmentFactory(mapOfClassOfAndProviderOfFragment());
  }

  /**
   * Recomputed on every call from the stored module and ARIs, passing the container ARI before the
   * content ARI.
   */
  private ReactionAri reactionAri() {
    return ReactionDetailsModule_ProvideReactionAriFactory.provideReactionAri(reactionDetailsModule, containerAri, contentAri);
  }

  /**
   * Order matters: each create call captures the provider fields as they stand at that moment, so
   * a provider must be assigned before any line that passes it; for example, moving the repository
   * line above the store line would hand the repository factory a null store provider.
   */
  private void initialize(final ReactionDetailsFragmentModule reactionDetailsFragmentModuleParam,
      final ReactionDetailsModule reactionDetailsModuleParam, final Ari contentAri,
      final Ari containerAri, final CoroutineScope coroutineScopeParam,
      final CoroutineExceptionHandler coroutineExceptionHandlerParam,
      final ReactionDetailStore reactionDetailStoreParam,
      final ReactionDetailClient reactionDetailClientParam, final SiteEmojiLoader siteEmojiLoaderParam,
      final ProfileCardLoader profileCardLoaderDelegateParam,
      final ConnieUserTracker connieUserTrackerParam,
      final ExperienceTracker experienceTrackerParam) {
    // InstanceFactory providers return the caller-supplied object on every get(), so these
    // externally built objects are shared by all consumers in the component.
    this.siteEmojiLoaderProvider = InstanceFactory.create(siteEmojiLoaderParam);
    this.reactionDetailStoreProvider = InstanceFactory.create(reactionDetailStoreParam);
    this.reactionDetailClientProvider = InstanceFactory.create(reactionDetailClientParam);
    this.coroutineScopeProvider = InstanceFactory.create(coroutineScopeParam);
    this.coroutineExceptionHandlerProvider = InstanceFactory.create(coroutineExceptionHandlerParam);
    // The repository combines the supplied store, client, scope and handler, and DoubleCheck keeps
    // a single repository for the life of this component.
    this.reactionDetailRepositoryProvider = DoubleCheck.provider((Provider) ReactionDetailRepository_Factory.create(reactionDetailStoreProvider, reactionDetailClientProvider, coroutineScopeProvider, (Factory) coroutineExceptionHandlerProvider));
    // The service factory receives the memoized repository provider rather than a repository, so
    // no repository is built until some get() reaches it.
    this.provideReactionDetailsServiceProvider = ReactionDetailsModule_ProvideReactionDetailsServiceFactory.create(reactionDetailsModuleParam, reactionDetailRepositoryProvider);
    this.profileCardLoaderDelegateProvider = InstanceFactory.create(profileCardLoaderDelegateParam);
    this.connieUserTrackerProvider = InstanceFactory.create(connieUserTrackerParam);
    this.containerAriProvider = InstanceFactory.create(containerAri);
    this.contentAriProvider = InstanceFactory.create(contentAri);
    // The reaction ARI provider combines the container and content ARI providers, in that order,
    // the same order reactionAri uses.
    this.provideReactionAriProvider = ReactionDetailsModule_ProvideReactionAriFactory.create(reactionDetailsModuleParam, containerAriProvider, (Factory) contentAriProvider);
    // Analytics depend on the user tracker and the derived reaction ARI; both fragment providers
    // below receive this same analytics provider.
    this.reactionDetailsAnalyticsProvider = ReactionDetailsAnalytics_Factory.create(connieUserTrackerProvider, (Factory) provideReactionAriProvider);
    this.experienceTrackerProvider = InstanceFactory.create(experienceTrackerParam);
    // Must come after the service, analytics and experience-tracker lines because it captures all
    // three providers.
    this.reactionUsersFragmentProvider = ReactionUsersFragment_Factory.create(provideReactionDetailsServiceProvider, coroutineExceptionHandlerProvider, profileCardLoaderDelegateProvider, (Factory) reactionDetailsAnalyticsProvider, experienceTrackerProvider);
    // The tab fragment receives the users-fragment provider itself rather than an instance, and it
    // takes the store provider directly instead of the service.
    this.reactionDetailsTabFragmentProvider = ReactionDetailsTabFragment_Factory.create(siteEmojiLoaderProvider, (Factory) reactionUsersFragmentProvider, reactionDetailStoreProvider, coroutineExceptionHandlerProvider, reactionDetailsAnalyticsProvider, experienceTrackerProvider);
    // These two lines adapt the concrete fragment providers to Provider<Fragment> through
    // ReactionDetailsFragmentModule so they fit the class-keyed map.
    this.provideReactionDetailsTabFragmentProvider = ReactionDetailsFragmentModule_ProvideReactionDetailsTabFragmentFactory.create(reactionDetailsFragmentModuleParam, (Provider) reactionDetailsTabFragmentProvider);
    this.provideReactionUsersFragmentProvider = ReactionDetailsFragmentModule_ProvideReactionUsersFragmentFactory.create(reactionDetailsFragmentModuleParam, (Provider) reactionUsersFragmentProvider);
  }

  @Override
  public FragmentFactory reactionsDetailsFragmentFactory() {
    // Each call builds a new map and DIFragmentFactory and lets the module expose it as an
    // AndroidX FragmentFactory; the fragment providers behind it are shared across calls.
    return ReactionDetailsFragmentModule_FragmentFactoryFactory.fragmentFactory(reactionDetailsFragmentModule, dIFragmentFactory());
  }

  @Override
  public ReactionDetailsAnalytics getReactionDetailAnalytics() {
    // Built directly from the stored tracker and a freshly computed reaction ARI, not through
    // reactionDetailsAnalyticsProvider, so each call returns a new instance.
    return new ReactionDetailsAnalytics(connieUserTracker, reactionAri());
  }

  /**
   * Mutable holder for the ten inputs: each setter rejects null at once with a
   * NullPointerException and returns the builder for chaining, and setting a value twice keeps the
   * last one.
   */
  private static final class Builder implements ReactionDetailsComponent.Builder {
    private Ari contentAri;

    private Ari containerAri;

    private CoroutineScope coroutineScope;

    private CoroutineExceptionHandler coroutineExceptionHandler;

    private ReactionDetailStore reactionDetailStore;

    private ReactionDetailClient reactionDetailClient;

    private SiteEmojiLoader siteEmojiLoader;

    private ProfileCardLoader profileCardLoaderDelegate;

    private ConnieUserTracker connieUserTracker;

    private ExperienceTracker experienceTracker;

    @Override
    public Builder contentAri(Ari contentAri) {
      this.contentAri = Preconditions.checkNotNull(contentAri);
      return this;
    }

    @Override
    public Builder containerAri(Ari containerAri) {
      this.containerAri = Preconditions.checkNotNull(containerAri);
      return this;
    }

    @Override
    public Builder coroutineScope(CoroutineScope coroutineScope) {
      this.coroutineScope = Preconditions.checkNotNull(coroutineScope);
      return this;
    }

    @Override
    public Builder coroutineExceptionHandler(CoroutineExceptionHandler coroutineExceptionHandler) {
      this.coroutineExceptionHandler = Preconditions.checkNotNull(coroutineExceptionHandler);
      return this;
    }

    @Override
    public Builder reactionDetailStore(ReactionDetailStore reactionDetailStore) {
      this.reactionDetailStore = Preconditions.checkNotNull(reactionDetailStore);
      return this;
    }

    @Override
    public Builder reactionDetailClient(ReactionDetailClient reactionDetailClient) {
      this.reactionDetailClient = Preconditions.checkNotNull(reactionDetailClient);
      return this;
    }

    /**
     * This reactionDetailStore overload takes a SiteEmojiLoader and fills the siteEmojiLoader
     * field, so Java picks which field a call sets from the argument's type.
     */
    @Override
    public Builder reactionDetailStore(SiteEmojiLoader siteEmojiLoader) {
      this.siteEmojiLoader = Preconditions.checkNotNull(siteEmojiLoader);
      return this;
    }

    @Override
    public Builder profileCardLoaderDelegate(ProfileCardLoader profileCardLoaderDelegate) {
      this.profileCardLoaderDelegate = Preconditions.checkNotNull(profileCardLoaderDelegate);
      return this;
    }

    @Override
    public Builder connieUserTracker(ConnieUserTracker connieUserTracker) {
      this.connieUserTracker = Preconditions.checkNotNull(connieUserTracker);
      return this;
    }

    @Override
    public Builder experienceTracker(ExperienceTracker experienceTracker) {
      this.experienceTracker = Preconditions.checkNotNull(experienceTracker);
      return this;
    }

    @Override
    public ReactionDetailsComponent build() {
      Preconditions.checkBuilderRequirement(contentAri, Ari.class);
      Preconditions.checkBuilderRequirement(containerAri, Ari.class);
      Preconditions.checkBuilderRequirement(coroutineScope, CoroutineScope.class);
      Preconditions.checkBuilderRequirement(coroutineExceptionHandler, CoroutineExceptionHandler.class);
      Preconditions.checkBuilderRequirement(reactionDetailStore, ReactionDetailStore.class);
      Preconditions.checkBuilderRequirement(reactionDetailClient, ReactionDetailClient.class);
      Preconditions.checkBuilderRequirement(siteEmojiLoader, SiteEmojiLoader.class);
      Preconditions.checkBuilderRequirement(profileCardLoaderDelegate, ProfileCardLoader.class);
      Preconditions.checkBuilderRequirement(connieUserTracker, ConnieUserTracker.class);
      Preconditions.checkBuilderRequirement(experienceTracker, ExperienceTracker.class);
      return new DaggerReactionDetailsComponent(new ReactionDetailsFragmentModule(), new ReactionDetailsModule(), contentAri, containerAri, coroutineScope, coroutineExceptionHandler, reactionDetailStore, reactionDetailClient, siteEmojiLoader, profileCardLoaderDelegate, connieUserTracker, experienceTracker);
    }
  }
}
