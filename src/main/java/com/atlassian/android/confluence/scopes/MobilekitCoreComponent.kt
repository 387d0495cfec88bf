/*
 * Declares the root component of the app-chrome wiring: accessors for the configuration,
 * application, scope container, fallback services and the set of configurers, plus a builder that
 * takes those inputs before build(). provisioningBuilder() hands out the builder for the next,
 * narrower component.
 */
package com.atlassian.android.confluence.scopes

import android.app.Application

import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.android.confluence.MobilekitCoreServices
import com.atlassian.mobilekit.appchrome.BaseInternalCoreComponent
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.ScopeContainer
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivityRegistrationService
import com.atlassian.mobilekit.appchrome.fallback.FallbackService

abstract class MobilekitCoreComponent : BaseInternalCoreComponent {
	/**
	 * Built on first access and then reused; it receives this component, so it only exists once a
	 * concrete subclass instance does.
	 */
	val mobilekitCoreServices by lazy { MobilekitCoreServices(this) }

	abstract fun configuration(): MobilekitConfiguration

	abstract fun fallbackService(): FallbackService

	abstract fun application(): Application

	abstract fun scopeContainer(): ScopeContainer

	abstract override fun configurers(): Set<Configurer>

	abstract override fun fallbackActivityRegistrationService(): FallbackActivityRegistrationService

	abstract fun provisioningBuilder(): MobilekitProvisioningComponent.Builder

	interface Builder {
		fun application(application: Application?): Builder
		fun mobilekitCoreModule(module: MobilekitCoreModule?): Builder
		fun build(): MobilekitCoreComponent
		fun scopeContainer(scopeContainer: ScopeContainer?): Builder
		fun configuration(configuration: MobilekitConfiguration?): Builder
	}
}
