package com.atlassian.mobilekit.appchrome

/**
 * Component that can create the Dagger components to support a Scope resolver
 */
interface AppChromeScopeMaker {
    /**
     * Should return a DaggerInternalCoreComponent singleton
     */
    fun makeCoreScope(): BaseInternalCoreComponent

    /**
     * Should return a DaggerInternalProvisioningComponent singleton
     */
    fun makeProvisioningScope(coreComponent: BaseInternalCoreComponent): BaseInternalProvisioningComponent

    /**
     * Should return a DaggerInternalApplicationComponent
     * The parameters should map to ApplicationComponent.Builder
     */
    fun makeApplicationScope(
        provisioningComponent: BaseInternalProvisioningComponent,
        handle: ScopeHandle<BaseInternalApplicationComponent, Any>
    ): BaseInternalApplicationComponent
}
