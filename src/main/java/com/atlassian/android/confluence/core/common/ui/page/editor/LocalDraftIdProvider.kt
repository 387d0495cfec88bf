/*
 * Gives its holder a string ID for a local draft.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

interface LocalDraftIdProvider {
    val localDraftId: String
}
