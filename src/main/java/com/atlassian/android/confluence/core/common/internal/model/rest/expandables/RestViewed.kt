/*
 * Holds a single non-null DateTime that marks when something was last seen.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.expandables

import org.joda.time.DateTime

data class RestViewed(val lastSeen: DateTime)
