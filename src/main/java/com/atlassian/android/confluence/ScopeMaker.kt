/*
 * Builds the three nested dependency-injection scopes that the app-chrome framework requests:
 * core, provisioning and application. Each scope is built from the one before it, so calls must
 * run in order core, provisioning, application. Each step takes its module from testOverrides when
 * one is set and otherwise creates a default module.
 */
package com.atlassian.android.confluence

import android.app.Application
import com.atlassian.android.confluence.scopes.DaggerMobilekitCoreComponent
import com.atlassian.android.confluence.scopes.MobilekitApplicationModule
import com.atlassian.android.confluence.scopes.MobilekitCoreComponent
import com.atlassian.android.confluence.scopes.MobilekitCoreModule
import com.atlassian.android.confluence.scopes.MobilekitProvisioningComponent
import com.atlassian.android.confluence.scopes.MobilekitProvisioningModule
import com.atlassian.mobilekit.appchrome.AppChromeScopeMaker
import com.atlassian.mobilekit.appchrome.BaseInternalApplicationComponent
import com.atlassian.mobilekit.appchrome.BaseInternalCoreComponent
import com.atlassian.mobilekit.appchrome.BaseInternalProvisioningComponent
import com.atlassian.mobilekit.appchrome.ScopeContainer
import com.atlassian.mobilekit.appchrome.ScopeHandle

internal class ScopeMaker(
    private val application: Application,
    private val configuration: MobilekitConfiguration,
    private val scopeContainer: ScopeContainer,
    private val testOverrides: TestOverrides,
) : AppChromeScopeMaker {
    override fun makeCoreScope(): BaseInternalCoreComponent {
        // A null override means production code, so a fresh default module is used.
        val mobilekitCoreModule = testOverrides.mobilekitCoreModule ?: MobilekitCoreModule()

        return DaggerMobilekitCoreComponent.builder()
            .application(application)
            .configuration(configuration)
            .scopeContainer(scopeContainer)
            .mobilekitCoreModule(mobilekitCoreModule)
            .build()
    }

    override fun makeProvisioningScope(coreComponent: BaseInternalCoreComponent): BaseInternalProvisioningComponent {
        // This cast throws ClassCastException unless the component came from makeCoreScope here,
        // which builds a MobilekitCoreComponent.
        val mobilekitCoreComponent = coreComponent as MobilekitCoreComponent
        // The provisioning subcomponent is created from the core component, and
        // MobilekitCoreServices wraps that same core component so provisioning code can reach it.
        return mobilekitCoreComponent.provisioningBuilder()
            .provisioningModule(testOverrides.mobilekitProvisioningModule ?: MobilekitProvisioningModule())
            .coreServices(MobilekitCoreServices(mobilekitCoreComponent))
            .build()
    }

    /**
     * The handle is passed unchanged into the new application component.
     */
    override fun makeApplicationScope(
        provisioningComponent: BaseInternalProvisioningComponent,
        scopeHandle: ScopeHandle<BaseInternalApplicationComponent, Any>,
    ): BaseInternalApplicationComponent = (provisioningComponent as MobilekitProvisioningComponent).run {
        // This runs with the provisioning component as receiver, so the call builds the
        // application component from it; the cast above fails for any other component type.
        makeApplicationComponent(
            testOverrides.mobilekitApplicationModule ?: MobilekitApplicationModule(),
            scopeHandle,
        )
    }
}
