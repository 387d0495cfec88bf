/*
 * Declares how a screen builds analytics events: the ui, track and operational methods each return
 * an AtlassianContextTracking to continue with, the log overloads return nothing, and the
 * attribute and tag setters return an AbstractBaseContextFactory.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

interface AtlassianScreenTracking {
    fun ui(): AtlassianContextTracking
    fun ui(name: String, id: String, type: String, extra: String) : AtlassianContextTracking
    fun uiWithContainer(id: String, type: String) : AtlassianContextTracking
    fun uiWithObject(id: String, type: String) : AtlassianContextTracking
    fun track(): AtlassianContextTracking
    fun track(name: String, id: String, type: String, extra: String) : AtlassianContextTracking
    fun trackWithContainer(id: String, type: String) : AtlassianContextTracking
    fun trackWithObject(id: String, type: String) : AtlassianContextTracking
    fun operational(): AtlassianContextTracking
    fun log()
    /**
     * Every parameter defaults to null, so callers pass only what they need, and implementations
     * receive these interface defaults.
     */
    fun log(
        attributes: Map<String, Any>? = null,
        tags: List<String>? = null,
        containers: Map<String, AnalyticsContainerData>? = null
    )
    fun setAttributesAndTags(attributes: Map<String, Any>, tags: List<String>): AbstractBaseContextFactory
    fun setAttributes(attributes: Map<String, Any>): AbstractBaseContextFactory
    fun setTags(tags: List<String>): AbstractBaseContextFactory
}
