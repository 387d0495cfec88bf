/*
 * Cancels all WorkManager jobs that carry the fixed account-scoped tag, whether queued or running.
 * Work without that tag is left untouched.
 */
package com.atlassian.android.confluence.core.common.internal.account

import android.content.Context

import androidx.work.WorkManager

internal class DefaultAccountScopedWork(
    private val context: Context
) : AccountScopedWork {

    override fun cancelAccountScopedWork() {
        WorkManager.getInstance(context)
            .cancelAllWorkByTag("com.atlassian.android.confluence.core.common.internal.account.scopedwork")
    }
}
