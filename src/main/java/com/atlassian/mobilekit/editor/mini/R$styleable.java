/*
 * Index constants for the MiniEditorView attribute array.
 */
package com.atlassian.mobilekit.editor.mini;

public final class R$styleable {
    public static final int MiniEditorView_animateLayoutChanges = 0;
    public static final int MiniEditorView_contentTypes = 1;
    public static final int MiniEditorView_hint = 2;
    public static final int MiniEditorView_isCollapsible = 3;
    public static final int MiniEditorView_rootViewId = 4;
    /**
     * The five index constants above, 0 through 4, each select the entry of this five-element
     * array at that position.
     */
    public static final int[] MiniEditorView = {2130968636, 2130968913, 2130969104, 2130969139, 2130969507};
}
