package com.atlassian.android.confluence.core.feature.viewpage.fabric.config

import com.atlassian.android.confluence.core.common.config.BaseConfig

/**
 * Each member is a plain on/off switch; no default is defined here.
 */
internal interface FabricEditorConfig : BaseConfig {
    val fabricRendererWebViewReuse: Boolean
    val fabricStatus: Boolean
    val fabricEditorUndo: Boolean
    val fabricEditorWebViewReuse: Boolean
    val fabricSmartLinks: Boolean
}
