/*
 * Cancels all WorkManager work tagged with the injected site-scoped tag, which stops every such
 * job in one call.
 */
package com.atlassian.android.confluence.core.common.internal.account

import android.content.Context
import androidx.work.WorkManager
import com.atlassian.android.confluence.core.di.authenticated.SiteScopedWorkerTagQualifier

internal class DefaultSiteScopedWorkTerminator(
    private val context: Context,
    @SiteScopedWorkerTagQualifier private val siteScopedWorkTag: String
) : SiteScopedWorkTerminator {

    override fun cancelSiteScopedWork() {
        // Jobs without this exact tag keep running.
        WorkManager.getInstance(context).cancelAllWorkByTag(siteScopedWorkTag)
    }
}
