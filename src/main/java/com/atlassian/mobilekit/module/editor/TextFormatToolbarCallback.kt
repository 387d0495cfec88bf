/*
 * Receives text formatting actions. Each inline style call takes an input method name, which is
 * "toolbar" unless the caller passes another, and performBridgeServiceEditAction does nothing
 * unless overridden.
 */
package com.atlassian.mobilekit.module.editor

interface TextFormatToolbarCallback {
    fun onBoldClicked(inputMethod: String = "toolbar")
    fun onItalicClicked(inputMethod: String = "toolbar")
    fun onUnderlineClicked(inputMethod: String = "toolbar")
    fun onCodeClicked(inputMethod: String = "toolbar")
    fun onStrikeClicked(inputMethod: String = "toolbar")
    fun onTextColorPickerClicked(newColorInt: Int, newColorString: String)

    fun performBridgeServiceEditAction(key: String, value: String? = null) {}
}
