package com.atlassian.android.confluence.core.common.internal.account

import com.atlassian.android.confluence.core.common.internal.data.db.replaceFileSeparatorChar

/**
 * This class acts as a holder for Connie's unique identity.
 *
 * @param localAuthId is the ID given by the auth sdk to identify a login.
 *
 * @param remoteId is the ID given by the server to identify a user
 */
data class ConnieAccount(
    val localAuthId: String,
    val remoteId: String
) {
    /**
     * A combination of the [remoteId] and [localAuthId]
     */
    val uniqueUserId: String = remoteId + "$" + localAuthId

    /**
     * uniqueUserId is remoteId + "$" + localAuthId, e.g. remoteId "abc" and localAuthId "42" give
     * "abc$42". This copy has file separator characters replaced.
     */
    val sanitisedUniqueId: String = uniqueUserId.replaceFileSeparatorChar()

    /**
     * Unique user identifier, taken from the [localAuthId].
     */
    val instanceKey = localAuthId
}
