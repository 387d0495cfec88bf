package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage

private const val TAG = "RestrictionsPresenter"

/**
 * Determines whether or not the restrictions should be saved.
 */
private fun DraftPage.shouldSaveRestrictions(): Boolean =
    draftMetadata!!.editRestrictions && isDirtyRestrictions
