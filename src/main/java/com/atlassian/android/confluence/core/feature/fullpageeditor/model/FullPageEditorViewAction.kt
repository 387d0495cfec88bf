/*
 * Sealed set of view actions, so a `when` over them can be exhaustive; its one case carries a
 * local draft ID.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.model

sealed class FullPageEditorViewAction {
    data class LaunchRestrictionsActivity(val localDraftId: String) : FullPageEditorViewAction()
}
