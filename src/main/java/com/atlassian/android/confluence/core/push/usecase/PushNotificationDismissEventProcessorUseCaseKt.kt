/*
 * Resolvers take a failure callback and a success callback that receives the resolved
 * dependencies, rather than returning them.
 */
package com.atlassian.android.confluence.core.push.usecase

typealias ResolveAppScopedDependencies =
    ((Throwable) -> Unit, (AppScopedPNDismissEventProcessorDeps) -> Unit) -> Unit

typealias ResolverSiteDependencies =
    ((Throwable) -> Unit, (SiteScopedPNDismissEventProcessorDeps) -> Unit) -> Unit
