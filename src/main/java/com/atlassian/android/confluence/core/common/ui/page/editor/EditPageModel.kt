/*
 * Pairs a draft page with an optional error; null means there is no error.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage

data class EditPageModel
(
    val draftPage: DraftPage,
    val error: EditPageError? = null
)
