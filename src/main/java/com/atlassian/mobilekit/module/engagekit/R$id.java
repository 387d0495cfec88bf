/*
 * Integer view IDs for the engagekit modal dialog's title, body, image, scrolling content and
 * primary and secondary buttons.
 */
package com.atlassian.mobilekit.module.engagekit;

public final class R$id {
    public static final int modal_body = 2131428261;
    public static final int modal_image = 2131428262;
    public static final int modal_title = 2131428263;
    public static final int primary_button = 2131428417;
    public static final int scrolling_content = 2131428535;
    public static final int secondary_button = 2131428558;
}
