package com.atlassian.mobilekit.module.editor

interface TextFormatToolbarCallback {
    fun onBoldClicked(inputMethod: String)
    fun onItalicClicked(inputMethod: String)
    fun onUnderlineClicked(inputMethod: String)
    fun onCodeClicked(inputMethod: String)
    fun onStrikeClicked(inputMethod: String)
    fun onTextColorPickerClicked(newColorInt: Int, newColorString: String)

    fun performBridgeServiceEditAction(key: String, value: String?) {}
}
