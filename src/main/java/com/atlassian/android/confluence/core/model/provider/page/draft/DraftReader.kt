/*
 * Read-only access to drafts: the active draft if one exists, or a draft found by key.
 */
package com.atlassian.android.confluence.core.model.provider.page.draft

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import io.reactivex.Maybe
import io.reactivex.Single

interface DraftReader {
    fun getActiveDraft(): Maybe<DraftPage>

    fun getDraftCreatePage(key: String): Single<DraftPage>
}
