/*
 * Content items a notification points at; page is declared required, while comment and space may
 * be missing.
 */
package com.atlassian.android.confluence.core.push.data.network.model

import com.atlassian.android.confluence.core.common.internal.model.rest.space.RestSpace

internal data class RestNotificationContentItems(
    val page: RestNotificationPage,
    val comment: RestComment?,
    val space: RestSpace?
)
