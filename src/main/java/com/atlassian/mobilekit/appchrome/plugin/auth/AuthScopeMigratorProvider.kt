/*
 * Base type for deferred sources that build an AuthScopeMigrator from core services; it uses the
 * shared scope container unless another is passed.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.android.confluence.MobilekitCoreServices
import com.atlassian.mobilekit.appchrome.DeferredDependency
import com.atlassian.mobilekit.appchrome.ScopeContainer

abstract class AuthScopeMigratorProvider(scopeContainer: ScopeContainer = ScopeContainer.shared) :
    DeferredDependency<MobilekitCoreServices, AuthScopeMigrator>(scopeContainer)
