/*
 * A contract for one call that cancels site-scoped background work.
 */
package com.atlassian.android.confluence.core.common.internal.account

interface SiteScopedWorkTerminator {
    fun cancelSiteScopedWork()
}
