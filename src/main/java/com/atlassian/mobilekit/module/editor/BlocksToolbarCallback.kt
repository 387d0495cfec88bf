/*
 * Receives block formatting actions; by default onTextStyleSelected forwards to
 * onBlockTypeSelected, so one override handles both.
 */
package com.atlassian.mobilekit.module.editor

interface BlocksToolbarCallback {
    fun onBlockTypeSelected(blockType: BlockType)
    fun onBulletListClicked()
    fun onOrderedListClicked()
    fun onIndentClicked()
    fun onOutdentClicked()
    fun onActionClicked()
    fun onDecisionClicked()

    fun onTextStyleSelected(blockType: BlockType) {
        onBlockTypeSelected(blockType)
    }
}
