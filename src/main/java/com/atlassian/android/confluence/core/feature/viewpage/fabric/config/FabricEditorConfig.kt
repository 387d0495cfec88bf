/*
 * Declares read-only boolean properties on top of Config; implementations supply each value, and
 * callers can only read them.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.config

import com.atlassian.android.confluence.core.common.config.Config

/**
 * Every member is a val, so this type offers no way to change a value.
 */
interface FabricEditorConfig : Config {
    val fabricRendererWebViewReuse: Boolean
    val fabricStatus: Boolean
    val fabricEditorUndo: Boolean
    val fabricEditorWebViewReuse: Boolean
    val fabricSmartLinks: Boolean
    val fabricEditorImagify: Boolean
    val hybridEditorCustomPanel: Boolean
    val hybridEditorLocalIdGenerationOnTables: Boolean
    val hybridEditorDataConsumerMark: Boolean
    val hybridEditorUnpredictableInputRules: Boolean
}
