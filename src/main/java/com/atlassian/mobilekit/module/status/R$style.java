/*
 * Android style resource identifier for the status picker.
 */
package com.atlassian.mobilekit.module.status;

public final class R$style
{
    public static final int StatusPicker = 2132083201;
}
