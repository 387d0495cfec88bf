/*
 * Declares the non-view effects the updater requests: loading a draft by its key, and saving a
 * draft page.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage

sealed class RestrictionsEffect: Any() {
    data class LoadRestriction(val draftKey: String): RestrictionsEffect()
    data class SaveRestriction(val draftPage: DraftPage): RestrictionsEffect()
}
