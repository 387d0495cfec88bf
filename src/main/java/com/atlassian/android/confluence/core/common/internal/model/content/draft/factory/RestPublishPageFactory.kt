/*
 * Declares the conversion from a draft page to the REST publish payload, which
 * DefaultRestPublishPageFactory implements.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft.factory

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.network.content.create.RestPublishPage

interface RestPublishPageFactory {
    fun make(draftPage: DraftPage): RestPublishPage
}
