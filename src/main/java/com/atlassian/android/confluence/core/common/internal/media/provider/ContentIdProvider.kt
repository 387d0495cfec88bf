/*
 * Declares a suspending source of a numeric content id.
 */
package com.atlassian.android.confluence.core.common.internal.media.provider

interface ContentIdProvider {

    suspend fun contentId(): Long
}
