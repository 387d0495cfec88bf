/*
 * Contract for supplying a stable id string; AlwaysSameStableIdProvider is one implementation and
 * returns a constant.
 */
package com.atlassian.mobilekit.renderer.hybrid

interface HybridRendererStableIdProvider {
    fun provideStableId(): String
}
