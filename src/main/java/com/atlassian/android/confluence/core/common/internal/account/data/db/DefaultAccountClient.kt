/*
 * Stores accounts through a sqlbrite BriteDatabase, passing every given DbAccount to the shared
 * write helper for the accounts table.
 */
package com.atlassian.android.confluence.core.common.internal.account.data.db

import com.atlassian.android.confluence.core.common.db.util.write
import com.squareup.sqlbrite2.BriteDatabase

class DefaultAccountClient(private val db: BriteDatabase) : AccountClient {

    override fun writeAccounts(vararg accounts: DbAccount) {
        db.write(DbAccount.TABLE, *accounts)
    }
}
