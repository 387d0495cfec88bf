/*
 * Builds the database objects for the migrate scope, with every provider annotated @MigrateScope.
 * The ConnieDbClient helper is created from the application, SqlBrite wraps it in a BriteDatabase,
 * and that BriteDatabase backs the AccountClient.
 */
package com.atlassian.android.confluence.core.common.db.di

import android.app.Application
import com.atlassian.android.confluence.core.common.db.ConnieDbClient
import com.atlassian.android.confluence.core.common.db.DefaultConnieDbClient
import com.atlassian.android.confluence.core.common.db.DefaultUserClient
import com.atlassian.android.confluence.core.common.db.UserClient
import com.atlassian.android.confluence.core.common.internal.account.data.db.AccountClient
import com.atlassian.android.confluence.core.common.internal.account.data.db.DefaultAccountClient
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.unauthenticated.MigrateScope
import com.squareup.sqlbrite2.BriteDatabase
import com.squareup.sqlbrite2.SqlBrite
import io.reactivex.Scheduler

/**
 * This module is responsible for providing db related classes.
 */
class DbModule {

    @MigrateScope
    fun provideConnieDbClient(application: Application): ConnieDbClient {
        return DefaultConnieDbClient(application, 63)
    }

    @MigrateScope
    fun provideDb(connieDbClient: ConnieDbClient, @Io ioScheduler: Scheduler): BriteDatabase {
        // Wraps the helper from provideConnieDbClient, and query notifications from the wrapped
        // database are delivered on the injected Io scheduler.
        return SqlBrite.Builder().build().wrapDatabaseHelper(connieDbClient, ioScheduler)
    }

    @MigrateScope
    fun provideAccountClient(db: BriteDatabase): AccountClient =
        DefaultAccountClient(db)

    /**
     * Hands out the injected DefaultUserClient as its UserClient interface, without wrapping it.
     */
    @MigrateScope
    fun provideUserDbFactory(userClient: DefaultUserClient): UserClient = userClient
}
