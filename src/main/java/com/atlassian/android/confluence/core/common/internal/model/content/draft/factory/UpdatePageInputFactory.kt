/*
 * Declares the conversion from a draft page to the GraphQL page-update input, which
 * DefaultUpdatePageInputFactory implements.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft.factory

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.type.UpdatePageInput

interface UpdatePageInputFactory {
    fun make(draftPage: DraftPage): UpdatePageInput
}
