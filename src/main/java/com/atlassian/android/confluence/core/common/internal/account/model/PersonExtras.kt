package com.atlassian.android.confluence.core.common.internal.account.model

import com.atlassian.android.confluence.core.fragment.SimplifiedPerson

private const val ANONYMOUS_ACCOUNT_ID = "anonymous"

/**
 * @return the account id for `simplifiedPerson`, or [ANONYMOUS_ACCOUNT_ID] if the provided
 * `simplifiedPerson` has no account id.
 *
 * Checks asKnownUser, then asUnknownUser, then asUser; the first non-null one supplies the id,
 * otherwise "anonymous".
 */
val SimplifiedPerson.resolvedAccountId: String
    get() = when {
        asKnownUser != null -> (asKnownUser!!.accountId!!)
        asUnknownUser != null -> (asUnknownUser!!.accountId!!)
        asUser != null -> (asUser!!.accountId!!)
        else -> ANONYMOUS_ACCOUNT_ID
    }
