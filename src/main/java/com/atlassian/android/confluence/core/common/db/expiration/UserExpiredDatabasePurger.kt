/*
 * Contract with one call, purgeAllExpired, taking no arguments and returning nothing.
 */
package com.atlassian.android.confluence.core.common.db.expiration

interface UserExpiredDatabasePurger {
    fun purgeAllExpired()
}
