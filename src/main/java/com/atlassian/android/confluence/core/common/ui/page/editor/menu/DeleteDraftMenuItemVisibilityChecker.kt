/*
 * Decides whether a draft may offer a delete action, combining a site-level flag with the draft's
 * status and metadata.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.menu

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage

class DeleteDraftMenuItemVisibilityChecker(private val siteConfig: SiteConfig) {

    /**
     * True only when collabEdit is on, the status is DRAFT and the metadata explicitly allows
     * deletion; missing metadata yields false.
     */
    fun isVisible(draft: DraftPage): Boolean =
            siteConfig.collabEdit &&
                    draft.contentStatus == ContentStatus.DRAFT &&
                    draft.draftMetadata?.canDelete == true
}
