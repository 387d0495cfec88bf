/*
 * Android dimension resource identifiers for the status module's button corner radius and stroke
 * width.
 */
package com.atlassian.mobilekit.module.status;

public final class R$dimen
{
    public static final int btn_corner_radius = 2131165398;
    public static final int btn_stroke_width = 2131165400;
}
