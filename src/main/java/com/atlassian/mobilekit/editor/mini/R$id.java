/*
 * Integer view identifiers for the mini editor, held as public static final constants that Java
 * inlines into any code that uses them. Each trailing comment gives the same value in hexadecimal.
 */
package com.atlassian.mobilekit.editor.mini;

public final class R$id {
    public static final int actionAction = 2131427382; // 0x7f0b0036
    public static final int actionBold = 2131427383; // 0x7f0b0037
    public static final int actionButtonsContainer = 2131427385; // 0x7f0b0039
    public static final int actionCode = 2131427386; // 0x7f0b003a
    public static final int actionDecision = 2131427387; // 0x7f0b003b
    public static final int actionInsert = 2131427392; // 0x7f0b0040
    public static final int actionInsertEmoji = 2131427393; // 0x7f0b0041
    public static final int actionInsertMention = 2131427395; // 0x7f0b0043
    public static final int actionItalic = 2131427396; // 0x7f0b0044
    public static final int actionStrike = 2131427402; // 0x7f0b004a
    public static final int actionSubmit = 2131427403; // 0x7f0b004b
    public static final int actionTextStyles = 2131427404; // 0x7f0b004c
    public static final int actionUnderline = 2131427405; // 0x7f0b004d
    public static final int editorToolbar = 2131427735; // 0x7f0b0197
    /**
     * This view id shares its name with R$layout.editor_layout, but the two are separate constants
     * with different values, so one can't stand in for the other.
     */
    public static final int editor_layout = 2131427740; // 0x7f0b019c
    public static final int editor_view = 2131427744; // 0x7f0b01a0
    public static final int picker = 2131428136; // 0x7f0b0328
    public static final int textStyleToolbar = 2131428421; // 0x7f0b0445
    public static final int uploadRecyclerView = 2131428481; // 0x7f0b0481
}
