/*
 * Receives edited content; unless overridden, the two-argument form drops the JSON text and calls
 * onType(content).
 */
package com.atlassian.mobilekit.module.editor

import com.atlassian.mobilekit.module.editor.content.Content

interface OnTypeListener {
    fun onType(content: Content)

    fun onType(content: Content, contentAsJson: String) {
        onType(content)
    }
}
