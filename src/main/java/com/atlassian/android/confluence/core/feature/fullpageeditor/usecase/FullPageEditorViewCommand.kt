/*
 * Declares the closed set of view commands that the full page editor can emit.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase

import com.atlassian.android.confluence.core.common.arch.viewmodel.ViewCommand

sealed class FullPageEditorViewCommand : ViewCommand {
    object ObserveDraftToSyncToDisk : FullPageEditorViewCommand()
}
