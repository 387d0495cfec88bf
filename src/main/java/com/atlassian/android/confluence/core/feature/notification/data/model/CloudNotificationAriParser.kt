/*
 * Exposes a cloud notification's resource type and ID, both read from its object ARI.
 */
package com.atlassian.android.confluence.core.feature.notification.data.model

import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification

val CloudNotification.resourceType: String get() = objectAri.resourceType

val CloudNotification.resourceId: String get() = objectAri.resourceId
