/*
 * Pairs an accountId with a pageId; unlike the other entities here, it does not extend BaseEntity.
 */
package com.atlassian.android.confluence.shared.data.room

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

data class PageContributorsEntity(
    val accountId: String,
    val pageId: Long
) : Normalizable {

    companion object {
        const val TABLE_NAME = "PageContributors"
    }

    /**
     * Returns fixed text without either id.
     */
    override fun toString() = "PageContributorsEntity(\u2588\u2588)"
}
