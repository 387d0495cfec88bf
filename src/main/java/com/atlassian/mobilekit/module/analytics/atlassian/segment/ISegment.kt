/*
 * Contract for track and screen calls, each with an optional user identifier and properties.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

interface ISegment {
    fun track(identifier: UserIdentifier?, name: String, properties: Map<String, Any?>)
    fun screen(identifier: UserIdentifier?, name: String?, properties: Map<String, Any?>)
}
