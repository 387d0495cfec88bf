/*
 * Declares a contract for effects that carry the draft page they act on.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage

interface PubSubEffect {
    val draftPage: DraftPage
}
