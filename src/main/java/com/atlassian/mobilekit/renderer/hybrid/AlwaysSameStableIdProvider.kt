/*
 * Supplies the same stable id on every call: this object's simple class name.
 */
package com.atlassian.mobilekit.renderer.hybrid

internal object AlwaysSameStableIdProvider : HybridRendererStableIdProvider {
    override fun provideStableId(): String {
        return javaClass.simpleName
    }
}
