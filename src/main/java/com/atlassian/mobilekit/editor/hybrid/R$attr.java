/*
 * Holds integer identifiers for theme attributes, not for concrete values. Each id is resolved
 * against the active theme, for example with Theme.resolveAttribute or obtainStyledAttributes, so
 * the same id can yield different colors or styles under different themes.
 */
package com.atlassian.mobilekit.editor.hybrid;

import androidx.annotation.AttrRes;

public final class R$attr {
    /**
     * Every field is a static final int, so Java copies the value into each class that reads it,
     * and changing a value means recompiling those readers.
     */
    @AttrRes
    public static final int contentCoreBackgroundSelection = 2130968924;

    @AttrRes
    public static final int contentCoreTextBody = 2130968927;

    @AttrRes
    public static final int editTextStyle = 2130969070;

    @AttrRes
    public static final int editorCoreBackground = 2130969071;

    @AttrRes
    public static final int editorCoreDivider = 2130969076;

    @AttrRes
    public static final int editorCoreDragTargetColor = 2130969077;

    @AttrRes
    public static final int editorCoreToolbarButton = 2130969081;

    @AttrRes
    public static final int editorTextFieldClearButtonColor = 2130969089;

    @AttrRes
    public static final int themeName = 2130969985;
}
