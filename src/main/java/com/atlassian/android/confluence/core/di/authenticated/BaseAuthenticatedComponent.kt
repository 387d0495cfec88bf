/*
 * Minimal contract for an authenticated graph, exposing the account, its Room database, EngageKit
 * and the session analytics tracker. AccountComponent implements it, so code holding only this
 * interface still reaches the same objects.
 */
package com.atlassian.android.confluence.core.di.authenticated

import com.atlassian.android.confluence.core.common.analytics.SessionBasedAnalyticsTracker
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.mobilekit.module.engagekit.EngageKit

interface BaseAuthenticatedComponent {
    val authenticatedRoomDatabase: AuthenticatedRoomDatabase

    fun account(): ConnieAccount

    fun engageKit(): EngageKit

    fun sessionTracker(): SessionBasedAnalyticsTracker
}
