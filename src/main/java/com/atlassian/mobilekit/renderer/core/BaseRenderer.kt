/*
 * Base for renderers that write Content into an Editable; subclasses share the Context it holds.
 */
package com.atlassian.mobilekit.renderer.core

import android.content.Context
import android.text.Editable
import com.atlassian.mobilekit.module.editor.content.Content

abstract class BaseRenderer(val context: Context) {

    abstract fun from(out: Editable, content: Content)
}
