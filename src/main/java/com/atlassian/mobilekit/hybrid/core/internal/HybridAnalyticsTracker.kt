/*
 * Turns JSON analytics events from the web content into calls on the analytics context provider.
 * trackEvent parses the JSON, normalizes its numbers and picks the track, operational or ui
 * context by eventType. logActionWithContext then builds the action, rewrites some attributes and
 * logs it with the fixed attributes merged in. The setters fill those fixed attributes, which
 * apply to every later event.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.google.gson.GsonBuilder
import java.util.HashMap
import java.util.Locale

internal class HybridAnalyticsTracker(
    private var analyticsContextProvider: AnalyticsContextProvider?,
    private val appearanceOverride: String? = null,
) {

    private val gson by lazy { GsonBuilder().create() }
    /**
     * Merged into every logged event's attributes, where they win over event attributes with the
     * same name.
     */
    private val fixedAttributes = mutableMapOf<String, Any>()
    companion object {
        private val CONSTANT_ATTRIBUTES: Map<String, String> = mapOf(
            "packageVersion" to "20.53.3",
            "packageName" to "editor"
        )
    }
    
    fun setWebViewReusage(isReused: Boolean) {
        fixedAttributes["isWebViewReused"] = isReused
    }
    
    fun setCollaborativeEditing(isCollaborative: Boolean) {
        fixedAttributes["isCollabEditSession"] = isCollaborative
    }
    
    fun trackEvent(event: String) {
        val parsedEvent = gson.fromJson(event, HashMap::class.java)
        val normalizedEvent = normalizeMap(parsedEvent)

        // Events with no eventType, or one other than track, operational or ui, are dropped, and
        // so is every event when the provider is null. Matching ignores case, so "UI" selects
        // uiContext.
        normalizedEvent["eventType"]?.toString()?.lowercase(Locale.getDefault())?.let {
            val actionContext = when (it) {
                "track" -> analyticsContextProvider?.trackContext()
                "operational" -> analyticsContextProvider?.operationalContext()
                "ui" -> analyticsContextProvider?.uiContext()
                else -> null
            }

            actionContext?.let {
                logActionWithContext(it, normalizedEvent, appearanceOverride)
            }
        }
    }

    private fun logActionWithContext(
        analyticsContext: AtlassianContextTracking,
        normalizedEvent: Map<Any?, Any?>,
        appearanceOverride: String?
    ) {
        // A missing or non-string action or subject falls back to an empty string; the subject id
        // is set only when it is present as a string.
        val action = normalizedEvent["action"] as? String ?: ""
        val actionSubject = normalizedEvent["actionSubject"] as? String ?: ""
        val actionSubjectId = normalizedEvent["actionSubjectId"] as? String

        val actionAnalyticsContext = analyticsContext.action(action, actionSubject).apply {
            actionSubjectId?.let { setSubjectId(it) }
        }

        @Suppress("UNCHECKED_CAST")
        val attributes: MutableMap<Any?, Any?> =
            normalizedEvent["attributes"] as? MutableMap<Any?, Any?> ?: mutableMapOf()

        @Suppress("UNCHECKED_CAST")
        val tags: List<Any?> = normalizedEvent["tags"] as? List<Any?> ?: listOf()

        // Events reported with the web platform are relabelled mobileHybrid. The appearance
        // attribute is replaced only if it already exists and an override was given.
        if (attributes.containsKey("platform") && attributes["platform"] == "web") {
            attributes["platform"] = "mobileHybrid"
        }

        if (appearanceOverride != null && attributes.containsKey("appearance")) {
            attributes["appearance"] = appearanceOverride
        }

        // Example: attributes {isWebViewReused=false} plus fixedAttributes {isWebViewReused=true}
        // log true, because the right-hand map wins.
        actionAnalyticsContext.setAttributes((attributes + fixedAttributes) as Map<String, Any>)
            .setTags(tags as List<String>)
            .log()
    }

    // Gson parses every number as Double; whole numbers are turned back into Int
    private fun normalizeMap(map: Map<*, *>): MutableMap<Any?, Any?> {
        val normalizedMap = mutableMapOf<Any?, Any?>()
        map.entries.forEach { entry ->
            val value = entry.value
            val normalizedValue = when (value) {
                is Map<*, *> -> normalizeMap(value)
                is Double -> {
                    // Example: 3.0 becomes the Int 3, while 2.5 stays a Double because 2.0 differs
                    // from 2.5. Nested maps are normalized recursively; lists are left as they
                    // are.
                    val doubleAsInt = value.toInt()
                    if (value == doubleAsInt.toDouble()) doubleAsInt else value
                }
                else -> value
            }
            normalizedMap[entry.key] = normalizedValue
        }
        return normalizedMap
    }
}
