/*
 * Builds and hands out the objects behind the app update prompt. Builder.build checks that three
 * modules were supplied and adds a default base module. The constructor stores the modules and
 * runs initialize, which sets up cached providers for the preference store, the repository and the
 * environment. inject gives a presenter wrapper a newly built presenter. activityComponent makes a
 * child component for one activity; that child builds UpdateRequiredPresenter and its three use
 * cases from the parent's modules, repository and environment. Every other object, such as the
 * resolver, the disabler and the tracker, is built again on each call.
 */
package com.atlassian.mobilekit.appupdateprompt;

import android.content.Context;

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;
import com.atlassian.mobilekit.appupdateprompt.prompt.UpdateRequiredActivity;
import com.atlassian.mobilekit.appupdateprompt.prompt.UpdateRequiredActivity_MembersInjector;
import com.atlassian.mobilekit.appupdateprompt.prompt.UpdateRequiredPresenter;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppUpdatePromptComponent implements AppUpdatePromptComponent {

	/**
	 * Set only as a side effect inside the nested expression in initialize. It is wrapped in
	 * DoubleCheck, so its first get creates the store and later gets return that same store.
	 */
	private Provider<PreferenceStore> preferenceStoreProvider;

	private Provider<Context> contextProvider;

	/**
	 * Not cached: each get builds a new repository impl. Only the first get, made through the
	 * cached repository provider below, reaches it.
	 */
	private Provider<AppUpdatePromptRepositoryImpl> appUpdatePromptRepositoryImplProvider;

	/**
	 * Cached with DoubleCheck, so the presenter, the resolver, the use cases and every child
	 * component share one repository instance.
	 */
	private Provider<AppUpdatePromptRepository> repository$app_update_prompt_releaseProvider;

	/**
	 * Also cached, and built from the same context provider as the preference store.
	 */
	private Provider<AppUpdateEnvironment> environment$app_update_prompt_releaseProvider;

	private final AppUpdatePromptBaseModule appUpdatePromptBaseModule;

	private final AppUpdatePromptModule appUpdatePromptModule;

	private final ApplicationModule applicationModule;

	private final MobilekitModule mobilekitModule;

	private final DaggerAppUpdatePromptComponent appUpdatePromptComponent = this;

	/**
	 * Only Builder.build calls this. initialize works from the parameters, not the fields, so the
	 * order of the assignments above it does not matter.
	 */
	private DaggerAppUpdatePromptComponent(ApplicationModule applicationModuleParam,
			MobilekitModule mobilekitModuleParam, AppUpdatePromptModule appUpdatePromptModuleParam,
			AppUpdatePromptBaseModule appUpdatePromptBaseModuleParam) {

		this.appUpdatePromptBaseModule = appUpdatePromptBaseModuleParam;
		this.appUpdatePromptModule = appUpdatePromptModuleParam;
		this.applicationModule = applicationModuleParam;
		this.mobilekitModule = mobilekitModuleParam;
		initialize(applicationModuleParam, mobilekitModuleParam, appUpdatePromptModuleParam,
				appUpdatePromptBaseModuleParam);

	}

	public static Builder builder() {

		return new Builder();
	}

	/**
	 * Each call builds a whole new presenter chain, so two wrappers get different presenters but
	 * share the cached repository and environment.
	 */
	@Override

	public void inject(AppUpdatePromptPresenterWrapper appUpdatePromptPresenterWrapper) {

		injectAppUpdatePromptPresenterWrapper(appUpdatePromptPresenterWrapper);
	}

	/**
	 * A null module throws here, before the child is built. Each call returns a separate child
	 * with its own UseCaseModule.
	 */
	@Override

	public AppUpdatePromptActivityComponent activityComponent(ActivityModule activityModule) {

		Preconditions.checkNotNull(activityModule);
		return new AppUpdatePromptActivityComponentImpl(this, activityModule);
	}

	/**
	 * There is no setter for the base module, so build always creates a new
	 * AppUpdatePromptBaseModule.
	 */
	public static final class Builder {
		private ApplicationModule applicationModule;

		private MobilekitModule mobilekitModule;

		private AppUpdatePromptModule appUpdatePromptModule;

		private AppUpdatePromptBaseModule appUpdatePromptBaseModule;

		private Builder() {
		}

		public Builder applicationModule(ApplicationModule applicationModule) {

			// Rejects null when the module is set rather than later in build. The cast has no
			// effect.
			Preconditions.checkNotNull(applicationModule);
			this.applicationModule = (ApplicationModule) applicationModule;
			return this;
		}

		public Builder mobilekitModule(MobilekitModule mobilekitModule) {

			Preconditions.checkNotNull(mobilekitModule);
			this.mobilekitModule = (MobilekitModule) mobilekitModule;
			return this;
		}

		public Builder appUpdatePromptModule(AppUpdatePromptModule appUpdatePromptModule) {

			Preconditions.checkNotNull(appUpdatePromptModule);
			this.appUpdatePromptModule = (AppUpdatePromptModule) appUpdatePromptModule;
			return this;
		}

		/**
		 * Throws if any of the three required modules was never set. Calling build twice makes two
		 * separate components, each with its own cached providers.
		 */
		public AppUpdatePromptComponent build() {

			Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
			Preconditions.checkBuilderRequirement(mobilekitModule, MobilekitModule.class);
			Preconditions.checkBuilderRequirement(appUpdatePromptModule, AppUpdatePromptModule.class);
			if (appUpdatePromptBaseModule == null) {
				this.appUpdatePromptBaseModule = new AppUpdatePromptBaseModule();
			}
			return new DaggerAppUpdatePromptComponent(applicationModule, mobilekitModule, appUpdatePromptModule,
					appUpdatePromptBaseModule);
		}
	}

	/**
	 * Combines the shared repository with the values provider that the module supplies, and
	 * returns a new instance on every call.
	 */
	private AppUpdateStateResolverImpl appUpdateStateResolverImpl() {

		return new AppUpdateStateResolverImpl(repository$app_update_prompt_releaseProvider.get(),
				AppUpdatePromptModule_ValuesProvider$app_update_prompt_releaseFactory
						.valuesProvider$app_update_prompt_release(appUpdatePromptModule));
	}

	/**
	 * Passes the impl through the module's resolver method, so the module decides which
	 * AppUpdateStateResolver the presenter receives.
	 */
	private AppUpdateStateResolver appUpdateStateResolver() {

		return AppUpdatePromptModule_Resolver$app_update_prompt_releaseFactory
				.resolver$app_update_prompt_release(appUpdatePromptModule, appUpdateStateResolverImpl());
	}

	/**
	 * Builds the disabler from the application context and the prompt activity class that the
	 * module supplies. It is not cached, so each caller gets its own instance.
	 */
	private AppDisabler appDisabler() {

		return AppUpdatePromptBaseModule_AppDisabler$app_update_prompt_releaseFactory
				.appDisabler$app_update_prompt_release(appUpdatePromptBaseModule,
						ApplicationModule_ContextFactory.context(applicationModule),
						AppUpdatePromptModule_PromptActivityClass$app_update_prompt_releaseFactory
								.promptActivityClass$app_update_prompt_release(appUpdatePromptModule));
	}

	/**
	 * Five inputs: a new resolver and a new disabler, the cached environment and repository, and
	 * the module's configuration.
	 */
	private AppUpdatePromptPresenterImpl appUpdatePromptPresenterImpl() {

		return new AppUpdatePromptPresenterImpl(appUpdateStateResolver(), appDisabler(),
				environment$app_update_prompt_releaseProvider.get(),
				repository$app_update_prompt_releaseProvider.get(),
				AppUpdatePromptModule_Configuration$app_update_prompt_releaseFactory
						.configuration$app_update_prompt_release(appUpdatePromptModule));
	}

	private AppUpdatePromptPresenter appUpdatePromptPresenter() {

		return AppUpdatePromptBaseModule_Presenter$app_update_prompt_releaseFactory
				.presenter$app_update_prompt_release(appUpdatePromptBaseModule, appUpdatePromptPresenterImpl());
	}

	/**
	 * Wraps the analytics tracker from MobilekitModule, and throws if that module returns null.
	 */
	private AppUpdatePromptAnalytics.TrackerImpl trackerImpl() {

		return new AppUpdatePromptAnalytics.TrackerImpl(
				MobilekitModule_AtlassianTrackerFactory.atlassianTracker(mobilekitModule));
	}

	private AppUpdatePromptAnalytics.Tracker tracker() {

		return AppUpdatePromptModule_Tracker$app_update_prompt_releaseFactory
				.tracker$app_update_prompt_release(appUpdatePromptModule, trackerImpl());
	}

	/**
	 * The order matters. contextProvider is assigned inside the first statement, and the
	 * environment statement below reads it; if the two were swapped, the environment factory would
	 * receive null.
	 */
	private void initialize(final ApplicationModule applicationModuleParam,
			final MobilekitModule mobilekitModuleParam, final AppUpdatePromptModule appUpdatePromptModuleParam,
			final AppUpdatePromptBaseModule appUpdatePromptBaseModuleParam) {

		// Context -> preference store -> repository impl -> scoped repository
		this.repository$app_update_prompt_releaseProvider = DoubleCheck
				.provider(AppUpdatePromptBaseModule_Repository$app_update_prompt_releaseFactory
						.create(appUpdatePromptBaseModuleParam,
								appUpdatePromptRepositoryImplProvider = AppUpdatePromptRepositoryImpl_Factory
										.create(preferenceStoreProvider = DoubleCheck
												.provider(MobilekitModule_PreferenceStoreFactory.create(
														mobilekitModuleParam,
														contextProvider = ApplicationModule_ContextFactory
																.create(applicationModuleParam))))));
		// Uses the contextProvider assigned in the previous statement.
		this.environment$app_update_prompt_releaseProvider = DoubleCheck
				.provider(AppUpdatePromptModule_Environment$app_update_prompt_releaseFactory
						.create(appUpdatePromptModuleParam, contextProvider));
	}

	/**
	 * Sets the wrapper's delegate and returns the same instance it was given.
	 */
	private AppUpdatePromptPresenterWrapper injectAppUpdatePromptPresenterWrapper(
			AppUpdatePromptPresenterWrapper instance) {

		AppUpdatePromptPresenterWrapper_MembersInjector.injectDelegate(instance, appUpdatePromptPresenter());
		return instance;
	}

	/**
	 * Keeps the parent so it can reach the parent's modules, its cached providers and its
	 * package-private builder methods such as appDisabler and tracker.
	 */
	private static final class AppUpdatePromptActivityComponentImpl implements AppUpdatePromptActivityComponent {

		private final DaggerAppUpdatePromptComponent appUpdatePromptComponent;

		private final UseCaseModule useCaseModule;

		private final ActivityModule activityModule;

		private AppUpdatePromptActivityComponentImpl(DaggerAppUpdatePromptComponent appUpdatePromptComponentParam,
				ActivityModule activityModuleParam) {

			this.appUpdatePromptComponent = appUpdatePromptComponentParam;
			// Each child gets a new UseCaseModule, so use case bindings are never shared between
			// activities.
			this.useCaseModule = new UseCaseModule();
			this.activityModule = activityModuleParam;

		}

		@Override

		public void inject(UpdateRequiredActivity activity) {

			injectUpdateRequiredActivity(activity);
		}

		/**
		 * Builds a new presenter from the application context, the configuration, the shared
		 * repository, a new tracker and three new use cases, all taken from the parent except the
		 * use cases.
		 */
		private UpdateRequiredPresenter updateRequiredPresenter() {

			return new UpdateRequiredPresenter(
					ApplicationModule_ContextFactory.context(appUpdatePromptComponent.applicationModule),
					AppUpdatePromptModule_Configuration$app_update_prompt_releaseFactory
							.configuration$app_update_prompt_release(appUpdatePromptComponent.appUpdatePromptModule),
					appUpdatePromptComponent.repository$app_update_prompt_releaseProvider.get(),
					appUpdatePromptComponent.tracker(),
					useCaseLaunchPlayStoreUseCase(), useCaseLaunchLearnMoreUseCase(),
					useCaseAcknowledgeRestrictionUseCase());
		}

		/**
		 * Built from the Activity that ActivityModule supplies, so it is tied to that one
		 * activity.
		 */
		private LaunchPlayStoreUseCase launchPlayStoreUseCase() {

			return new LaunchPlayStoreUseCase(ActivityModule_ActivityFactory.activity(activityModule));
		}

		private UseCase useCaseLaunchPlayStoreUseCase() {

			return UseCaseModule_LaunchPlayStore$app_update_prompt_releaseFactory
					.launchPlayStore$app_update_prompt_release(useCaseModule, launchPlayStoreUseCase());
		}

		/**
		 * Needs both the activity and the configuration.
		 */
		private LaunchLearnMoreUseCase launchLearnMoreUseCase() {

			return new LaunchLearnMoreUseCase(ActivityModule_ActivityFactory.activity(activityModule),
					AppUpdatePromptModule_Configuration$app_update_prompt_releaseFactory
							.configuration$app_update_prompt_release(appUpdatePromptComponent.appUpdatePromptModule));
		}

		private UseCase useCaseLaunchLearnMoreUseCase() {

			return UseCaseModule_LaunchLearnMore$app_update_prompt_releaseFactory
					.launchLearnMore$app_update_prompt_release(useCaseModule, launchLearnMoreUseCase());
		}

		private AcknowledgeRestrictionUseCase acknowledgeRestrictionUseCase() {

			// Uses a new disabler from the parent along with the shared repository and
			// environment.
			return new AcknowledgeRestrictionUseCase(appUpdatePromptComponent.appDisabler(),
					appUpdatePromptComponent.repository$app_update_prompt_releaseProvider.get(),
					appUpdatePromptComponent.environment$app_update_prompt_releaseProvider.get());
		}

		private UseCase useCaseAcknowledgeRestrictionUseCase() {

			return UseCaseModule_AcknowledgeRestriction$app_update_prompt_releaseFactory
					.acknowledgeRestriction$app_update_prompt_release(useCaseModule, acknowledgeRestrictionUseCase());
		}

		/**
		 * Sets the activity's presenter field and returns the same activity.
		 */
		private UpdateRequiredActivity injectUpdateRequiredActivity(UpdateRequiredActivity instance) {

			UpdateRequiredActivity_MembersInjector.injectPresenter(instance, updateRequiredPresenter());
			return instance;
		}
	}
}
