/*
 * Integer resource ID of the engagekit modal dialog template layout.
 */
package com.atlassian.mobilekit.module.engagekit;

public final class R$layout {
    public static final int engagekit_modal_dialog_template = 2131624070;
}
