/*
 * Supplies core objects derived from MobilekitConfiguration and creates fresh instances for crash
 * reporting and coroutine scopes. The Sentry and Sawyer plugins contribute their Configurer
 * through properties, the configuration object is re-exposed under narrower types, and
 * FallbackServiceImpl backs both fallback interfaces.
 */
package com.atlassian.android.confluence.scopes

import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.mobilekit.appchrome.BaseConfiguration
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivityRegistrationService
import com.atlassian.mobilekit.appchrome.fallback.FallbackService
import com.atlassian.mobilekit.appchrome.fallback.FallbackServiceImpl
import com.atlassian.mobilekit.appchrome.plugin.sawyer.CrashReportingConfig
import com.atlassian.mobilekit.appchrome.plugin.sawyer.SawyerWithSentryPlugin
import com.atlassian.mobilekit.appchrome.plugin.sawyer.SentryPlugin
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryBeforeSendCallback
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryTracesSampler
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob

open class MobilekitCoreModule {
	fun sentryTracesProvider(): SentryTracesSampler {
		return SentryTracesSampler()
	}

	fun sentryBeforeSendCallback(): SentryBeforeSendCallback {
		return SentryBeforeSendCallback()
	}

	/**
	 * Returns the plugin's sawyerWithSentryConfigurer property, not the plugin itself.
	 */
	open fun sawyerWithSentryPluginSawyerWithSentryConfigurer(plugin: SawyerWithSentryPlugin): Configurer {
		return plugin.sawyerWithSentryConfigurer
	}

	fun sentryConfiguration(configuration: MobilekitConfiguration): CrashReportingConfig {
		return configuration.crashReportingConfig
	}

	fun localAuthPromptInfo(configuration: MobilekitConfiguration): LocalAuthPromptInfo {
		return configuration.localAuthPromptInfo
	}

	open fun sentryPluginSentryConfigurer(plugin: SentryPlugin): Configurer {
		return plugin.sentryConfigurer
	}

	@MainCoroutineScope
	open fun mainCoroutineScope(): CoroutineScope {
		// MainScope() gives a SupervisorJob on Dispatchers.Main; a new scope is created on each
		// call.
		return MainScope()
	}

	@IoCoroutineScope
	fun ioCoroutineScope(): CoroutineScope {
		// SupervisorJob means one failing child does not cancel the scope or its other children;
		// Dispatchers.IO runs work on the shared blocking-I/O pool.
		return CoroutineScope(SupervisorJob() + Dispatchers.IO)
	}

	/**
	 * The MobilekitConfiguration is returned as is, upcast to BaseConfiguration.
	 */
	fun baseConfiguration(appChromeConfiguration: MobilekitConfiguration): BaseConfiguration {
		return appChromeConfiguration
	}

	/**
	 * Takes the same FallbackServiceImpl parameter type as fallbackService below, so both
	 * interfaces are served by one implementation type.
	 */
	fun fallbackActivityRegistrationService(fallbackServiceImpl: FallbackServiceImpl): FallbackActivityRegistrationService {
		return fallbackServiceImpl
	}

	fun fallbackService(fallbackServiceImpl: FallbackServiceImpl): FallbackService {
		return fallbackServiceImpl
	}
}
