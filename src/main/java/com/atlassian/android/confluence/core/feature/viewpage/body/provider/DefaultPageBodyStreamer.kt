/*
 * Turns the DAO's live stream for one page's body into a stream of UI models, dropping entities
 * that hasValidPageBodyFormat rejects.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.provider

import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntity
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.toModel
import io.reactivex.Observable

class DefaultPageBodyStreamer(
    private val pageBodyEntityDao: PageBodyEntityDao
) : PageBodyStreamer {

    /**
     * Nothing is emitted for rows that fail the format check, so subscribers only get bodies they
     * can render in a known format.
     */
    override fun stream(pageId: Long): Observable<PageBody> {
        return pageBodyEntityDao.streamPageBody(pageId)
            .filter { hasValidPageBodyFormat(it) }
            .map(::createPageBody)
    }

    private fun createPageBody(pageBodyEntity: PageBodyEntity): PageBody {
        return pageBodyEntity.toModel()
    }
}
