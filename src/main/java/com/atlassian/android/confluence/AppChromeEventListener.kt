/*
 * Callbacks for scope creation, each defaulting to a no-op body.
 */
package com.atlassian.android.confluence

interface AppChromeEventListener {
    fun onCoreScopeCreated(services: MobilekitCoreServices) {}
    fun onAppScopeCreated(services: MobilekitApplicationServices) {}
}
