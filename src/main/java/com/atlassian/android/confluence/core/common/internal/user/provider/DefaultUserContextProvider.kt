/*
 * Keeps the user context in the local database in step with the network. fetchUserContext pulls
 * the context through the Apollo client, converts it to a database entity and upserts it. store
 * writes a context the caller supplies through the same upsert helper. The read methods map stored
 * entities back to the model, as a Maybe, as an Observable that follows changes, or as a suspend
 * call.
 */
package com.atlassian.android.confluence.core.common.internal.user.provider

import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntity
import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntityDao
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloUserContextClient
import com.atlassian.android.confluence.core.common.internal.user.model.UserContext
import com.atlassian.android.confluence.core.common.internal.user.model.toDatabase
import com.atlassian.android.confluence.core.common.internal.user.model.toModel
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Fetches the user context from the network and keeps it in the local database.
 */
internal class DefaultUserContextProvider(
    private val apolloUserContextClient: ApolloUserContextClient,
    private val userContextEntityDao: UserContextEntityDao
) : UserContextProvider {

    override fun fetchUserContext() =
        apolloUserContextClient.getUserContext()
            .map { it.toDatabase() }
            .flatMapCompletable { upsertUserContext(it) }

    private fun upsertUserContext(userContextEntity: UserContextEntity) =
        userContextEntityDao.upsert(userContextEntity)

    /**
     * Only the tenant edition is copied, as its string form, so any other entity fields take their
     * constructor defaults.
     */
    override fun store(userContext: UserContext) =
        upsertUserContext(
            UserContextEntity(
                tenantEdition = userContext.tenantEdition.toString()
            )
        )

    /**
     * An empty Maybe from the DAO stays empty here, because map runs only when an entity is found.
     */
    override fun getUserContext(): Maybe<UserContext> =
        userContextEntityDao.get()
            .map { it.toModel() }

    override fun streamUserContext(): Observable<UserContext> =
        userContextEntityDao.streamGet()
            .map { it.toModel() }

    override suspend fun getSuspendedUserContext(): UserContext =
        userContextEntityDao.getUserContext().toModel()
}
