package com.atlassian.android.confluence.core.common.ui.page.editor

import android.content.Context
import android.util.AttributeSet
import jp.wasabeef.richeditor.RichEditor

/**
 * The WebView rich text editor that the legacy page editor builds on.
 */
open class ConnieRichEditor @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : RichEditor(context, attrs, defStyleAttr)
