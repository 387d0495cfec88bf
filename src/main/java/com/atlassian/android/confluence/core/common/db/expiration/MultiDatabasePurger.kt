/*
 * Forwards each purge call to every wrapped purger in list order; if one throws, the purgers after
 * it are not run.
 */
package com.atlassian.android.confluence.core.common.db.expiration

import com.atlassian.mobilekit.module.datakit.DatabasePurger

class MultiDatabasePurger(private val purgers: List<DatabasePurger>) : DatabasePurger {
    override fun removeAll() {
        purgers.forEach { it.removeAll() }
    }

    override fun removeAllExpired() {
        purgers.forEach { it.removeAllExpired() }
    }
}
