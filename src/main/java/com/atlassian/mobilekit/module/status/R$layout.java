/*
 * Android layout resource identifiers for the status dialog and a color radio item.
 */
package com.atlassian.mobilekit.module.status;

public final class R$layout
{
    public static final int dialog_status = 2131624046;
    public static final int radio_color = 2131624202;
}
