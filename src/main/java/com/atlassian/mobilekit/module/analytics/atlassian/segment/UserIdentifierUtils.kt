/*
 * Decides whether two nullable user identifiers stand for the same user.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

internal object UserIdentifierUtils {
    internal fun isSameUser(userId1: UserIdentifier?, userId2: UserIdentifier?): Boolean {
        return when {
            userId1 == userId2 -> true
            userId1 == null && userId2 != null -> false
            userId2 == null && userId1 != null -> false
            // Unequal objects still match when id and segment user-id type agree, e.g. two
            // AtlassianAccountId instances with the same id.
            userId1?.id != userId2?.id -> false
            userId1?.segmentUserIdType != userId2?.segmentUserIdType -> false
            else -> true
        }
    }
}
