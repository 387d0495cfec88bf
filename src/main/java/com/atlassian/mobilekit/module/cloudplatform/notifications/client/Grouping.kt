/*
 * Pairs a container item with an object item, both given as Content.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

data class Grouping(
    val container: Content,
    val obj: Content
)
