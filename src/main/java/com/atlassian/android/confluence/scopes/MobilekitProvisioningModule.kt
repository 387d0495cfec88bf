/*
 * Maps the mobilekit plugin providers and the app's configuration onto the service types the app
 * consumes. Most methods unwrap a provider by returning its provided instance, a few read one
 * field of MobilekitConfiguration, and the configurer and provisioner methods return their
 * argument typed only as Configurer or Provisioner. The module keeps no state of its own; only
 * devicePolicy touches shared state, by setting a flag on the DevicePolicy object. Open methods
 * can be overridden by a subclass to replace a single binding, while the others are fixed.
 */
package com.atlassian.android.confluence.scopes

import android.app.Application

import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.experience.ExperienceTrackerStore
import com.atlassian.android.confluence.core.experience.LifecycleExperienceTracker
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.Provisioner
import com.atlassian.mobilekit.appchrome.plugin.AppRestartRecord
import com.atlassian.mobilekit.appchrome.plugin.AppRestartRecordProvider
import com.atlassian.mobilekit.appchrome.plugin.AppUpdatePromptProvider
import com.atlassian.mobilekit.appchrome.plugin.AppUpdatePromptProvisioner
import com.atlassian.mobilekit.appchrome.plugin.ConfigsProvider
import com.atlassian.mobilekit.appchrome.plugin.Fx3ConfigsProvider
import com.atlassian.mobilekit.appchrome.plugin.Fx3Configuration
import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsProvider
import com.atlassian.mobilekit.appchrome.plugin.analytics.AnonymousAnalyticsProvider
import com.atlassian.mobilekit.appchrome.plugin.analytics.ApdexAppLaunchTracker
import com.atlassian.mobilekit.appchrome.plugin.analytics.ApdexAppLaunchTrackerConfigurer
import com.atlassian.mobilekit.appchrome.plugin.analytics.ApdexAppLaunchTrackerProvider
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTracker
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTrackerProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthFlowStartedNotifier
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthFlowStartedNotifierImpl
import com.atlassian.mobilekit.appchrome.plugin.auth.policy.DevicePolicyApiConfigurer
import com.atlassian.mobilekit.appchrome.plugin.auth.policy.DevicePolicyCoreModuleApiProvider
import com.atlassian.mobilekit.appchrome.plugin.experience.ExperienceTrackingConfigurer
import com.atlassian.mobilekit.appchrome.plugin.experience.ExperienceTrackingProvider
import com.atlassian.mobilekit.appchrome.plugin.experience.ExperienceTrackingStoreProvider
import com.atlassian.mobilekit.appchrome.plugin.experience.LifecycleExperienceTrackerConfigurer
import com.atlassian.mobilekit.appchrome.plugin.experience.LifecycleExperienceTrackerProvider
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentrySentryBeforeSendCallbackConfigurer
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.module.configs.api.Configs
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

/**
 * Provides the mobilekit services, provisioners and configurers of the app.
 */
open class MobilekitProvisioningModule {

    /**
     * Like the other provider methods, this adds no logic: the provider owns the instance and this
     * only exposes it under its interface type.
     */
    open fun anonymousAnalytics(provider: AnonymousAnalyticsProvider): AtlassianAnonymousTracking {
        return provider.provided
    }

    open fun analytics(provider: AnalyticsProvider) : AtlassianAnalyticsTracking {
        return provider.provided
    }

    /**
     * Hands out the provider's provided instance, as the other provider methods do; what that
     * instance is and when it is built are decided by the provider.
     */
    open fun configs(provider: ConfigsProvider) : Configs {
        return provider.provided
    }

    open fun fx3Configs(provider: Fx3ConfigsProvider) : FeatureFlagClient {
        return provider.provided
    }

    /**
     * Reads the Fx3 settings straight from MobilekitConfiguration rather than from a provider, so
     * whatever that object holds at call time is returned.
     */
    open fun fx3Configuration(provider: MobilekitConfiguration) : Fx3Configuration {
        return provider.fx3Configuration
    }

    open fun appUpdatePrompt(provider: AppUpdatePromptProvider) : AppUpdatePromptPresenter {
        return provider.provided
    }

    open fun appRestartRecord(provider: AppRestartRecordProvider) : AppRestartRecord {
        return provider.provided
    }

    /**
     * This and the next two methods each return one MobilekitConfiguration field unchanged, so
     * changing the analytics product, configs key or update prompt setup means changing that
     * configuration, not these methods.
     */
    open fun anonymousAnalyticsAnalyticsProduct(
        configuration: MobilekitConfiguration
    ) : Product {
        return configuration.analyticsProduct
    }

    open fun configsConfigsKey(configuration: MobilekitConfiguration) : String {
        return configuration.configsKey
    }

    open fun appUpdatePromptAppUpdatePromptConfiguration(
        configuration: MobilekitConfiguration
    ) : AppUpdatePromptPresenter.Configuration {
        return configuration.appUpdatePromptConfiguration ?: AppUpdatePromptPresenter.Configuration()
    }

    open fun sessionApdexTracker(
        provider: SessionApdexTrackerProvider
    ) : SessionApdexTracker {
        return provider.provided
    }

    open fun apdexAppLaunchTracker(
        provider: ApdexAppLaunchTrackerProvider
    ) : ApdexAppLaunchTracker {
        return provider.provided
    }

    open fun experienceTrackingProvider(
            provider: ExperienceTrackingProvider
    ) : ExperienceTracker {
        return provider.provided
    }

    open fun experienceTrackingStoreProvider(
            provider: ExperienceTrackingStoreProvider
    ) : ExperienceTrackerStore {
        return provider.provided
    }

    /**
     * Not open, unlike most provider methods here, so a subclass cannot replace this binding or
     * the next one.
     */
    fun lifecycleExperienceTrackerProvider(
            provider: LifecycleExperienceTrackerProvider
    ) : LifecycleExperienceTracker {
        return provider.provided
    }

    /**
     * Builds a new AuthFlowStartedNotifierImpl from the Application on every call; any reuse of
     * one instance has to be arranged by the caller.
     */
    fun authActivityStartedNotifier(application: Application) : AuthFlowStartedNotifier {
        return AuthFlowStartedNotifierImpl(application)
    }

    open fun devicePolicyCoreModuleApiProvider(
        provider: DevicePolicyCoreModuleApiProvider
    ) : DevicePolicyCoreModuleApi {
        return provider.provided
    }

    /**
     * Returns the DevicePolicy object itself after setting isMAMEnabled to true on it; because
     * apply mutates that shared object, every user of DevicePolicy sees the flag set once this has
     * run, and the returned value is that same object.
     */
    open fun devicePolicy(
        featureFlagClient: FeatureFlagClient,
        devicePolicyModule: DevicePolicyCoreModuleApi
    ) : DevicePolicyApi {
        return DevicePolicy.apply {
            setMAMEnabled(true)
        }
    }

    /**
     * Returns the configurer unchanged, exposing it only as a Configurer; the other configurer
     * methods below follow the same pattern.
     */
    fun appApdexLaunchTrackerConfigurer(
        configurer: ApdexAppLaunchTrackerConfigurer
    ) : Configurer {
        return configurer
    }

    /**
     * Same upcast for a provisioner, and open so a subclass may swap in another Provisioner.
     */
    open fun appUpdatePromptProvisioner(provisioner: AppUpdatePromptProvisioner): Provisioner = provisioner

    fun devicePolicyApiConfigurer(
        configurer: DevicePolicyApiConfigurer
    ) : Configurer {
        return configurer
    }

    fun experienceTrackingConfigurer(configurer: ExperienceTrackingConfigurer): Configurer = configurer

    fun lifecycleExperienceTrackerConfigurer(configurer: LifecycleExperienceTrackerConfigurer): Configurer {
        return configurer
    }

    /**
     * Exposes the Sentry before-send configurer as a plain Configurer; not open, so it cannot be
     * overridden.
     */
    fun sentrySentryBeforeSendCallbackConfigurer(configurer: SentrySentryBeforeSendCallbackConfigurer): Configurer = configurer
}
