/*
 * Android transition resource identifiers for the color slide-in and slide-out transitions.
 */
package com.atlassian.mobilekit.module.status;

public final class R$transition
{
    public static final int color_slide_in = 2132213760;
    public static final int color_slide_out = 2132213761;
}
