/*
 * Persists accounts; callers pass any number of DbAccount rows in one call.
 */
package com.atlassian.android.confluence.core.common.internal.account.data.db

interface AccountClient {
    fun writeAccounts(vararg accounts: DbAccount)
}
