/*
 * Pairs a creator with a creation instant, and either one may be null.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.expandables

import org.joda.time.Instant

data class RestHistory(
    val createdBy: RestHistoryUser?,
    val createdDate: Instant?
)
