/*
 * Names the draft states that the editor model checks; EDITING is the only one.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.model

enum class DraftStatus {
    EDITING
}
