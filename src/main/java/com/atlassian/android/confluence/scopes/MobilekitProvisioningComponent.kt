/*
 * Describes the provisioning component, which exposes provisioners and configurers and creates the
 * application component. makeApplicationComponent pulls a builder from
 * getApplicationComponentBuilder, passes in the MobilekitApplicationModule and the scope handle,
 * and builds; it sets both before build().
 */
package com.atlassian.android.confluence.scopes

import com.atlassian.android.confluence.MobilekitCoreServices
import com.atlassian.mobilekit.appchrome.BaseInternalApplicationComponent
import com.atlassian.mobilekit.appchrome.BaseInternalProvisioningComponent
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.Provisioner
import com.atlassian.mobilekit.appchrome.ScopeHandle

abstract class MobilekitProvisioningComponent : BaseInternalProvisioningComponent {
	abstract fun getApplicationComponentBuilder(): MobilekitApplicationComponent.Builder
	abstract override fun provisioners(): Set<Provisioner>

	abstract override fun configurers(): Set<Configurer>

	// Builds the application component inside the given scope handle
	fun makeApplicationComponent(
			module: MobilekitApplicationModule,
			scopeHandle: ScopeHandle<BaseInternalApplicationComponent, Any>
	): MobilekitApplicationComponent {
		// The existing module instance is handed to the application component builder
		return getApplicationComponentBuilder()
				.applicationModule(module)
				.scopeHandle(scopeHandle)
				.build()
	}

	/**
	 * Takes the core services and the provisioning module before build() produces the component.
	 */
	interface Builder {
		fun coreServices(coreServices: MobilekitCoreServices?): Builder
		fun provisioningModule(provisioningModule: MobilekitProvisioningModule?): Builder
		fun build(): MobilekitProvisioningComponent
	}
}
