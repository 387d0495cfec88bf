/*
 * Supplies the database name provider and database migrator through two binding methods. Each one
 * returns the concrete implementation it is given, typed as the interface. The class and its
 * methods are open, so a subclass can override either binding.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDbNameProvider
import com.atlassian.android.confluence.core.common.internal.data.db.DbMigrater
import com.atlassian.android.confluence.core.common.internal.data.db.MigrateToPerSiteDb
import com.atlassian.android.confluence.core.common.internal.data.db.RoomDbNameProvider
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated

open class AuthenticatedRoomInternalModule {

    /**
     * Under the Authenticated qualifier, this binds AuthenticatedRoomDbNameProvider wherever a
     * qualified RoomDbNameProvider is requested.
     */
    @Authenticated
    open fun provideAuthenticatedRoomDbNameProvider(impl: AuthenticatedRoomDbNameProvider): RoomDbNameProvider = impl

    open fun provideDbMigrater(impl: MigrateToPerSiteDb): DbMigrater = impl
}
