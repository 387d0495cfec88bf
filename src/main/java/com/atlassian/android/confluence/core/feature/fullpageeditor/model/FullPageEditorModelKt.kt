@file:JvmName("FullPageEditorModelKt")

package com.atlassian.android.confluence.core.feature.fullpageeditor.model

/**
 * Uses !! on the metadata and the space, so it throws when either one is missing.
 */
fun FullPageEditorModel.publishLocation(): String {
    return draftPage.draftMetadata!!.space!!.name
}

/**
 * True only when the draft has unsaved changes and its ADF body holds content.
 */
fun FullPageEditorModel.draftIsDirtyAndNonEmpty(): Boolean =
    draftPage.isDirty && !draftPage.isAdfBodyEmpty
