@file:JvmName("PersonExtrasKt")

package com.atlassian.android.confluence.core.common.internal.account.model

import com.atlassian.android.confluence.core.fragment.SimplifiedPerson

/**
 * @return the account id for `simplifiedPerson`, or [ANONYMOUS_ACCOUNT_ID] if the provided
 * `simplifiedPerson` has no account id.
 */
val SimplifiedPerson.resolvedAccountId: String
    get() {
        // The first present variant wins, in this order. Its accountId must be non-null or this
        // throws. The anonymous id is used only when no variant is present.
        return when {
            asKnownUser != null -> asKnownUser!!.accountId!!
            asUnknownUser != null -> asUnknownUser!!.accountId!!
            asUser != null -> asUser!!.accountId!!
            else -> ANONYMOUS_ACCOUNT_ID
        }
    }

private const val ANONYMOUS_ACCOUNT_ID = "anonymous"
