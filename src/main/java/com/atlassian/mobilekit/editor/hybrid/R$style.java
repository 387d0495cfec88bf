/*
 * Holds one style resource id, usable wherever a @StyleRes parameter is expected, such as
 * setTextAppearance.
 */
package com.atlassian.mobilekit.editor.hybrid;

import androidx.annotation.StyleRes;

public final class R$style {
    @StyleRes
    public static final int LinkDialogTextField = 2132083116;
}
