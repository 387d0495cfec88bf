/*
 * Android id resource values for the status module's color containers, status text and color
 * toggle button.
 */
package com.atlassian.mobilekit.module.status;

public final class R$id
{
    public static final int scrollingColorContainer = 2131428242;
    public static final int statusColorContainer = 2131428363;
    public static final int statusText = 2131428364;
    public static final int toggleColorsButton = 2131428451;
}
