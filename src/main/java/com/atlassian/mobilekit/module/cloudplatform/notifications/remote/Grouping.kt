/*
 * Pairs two Content values, a container and obj, for grouping notifications.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

data class Grouping(
    val container: Content,
    val obj: Content
)
