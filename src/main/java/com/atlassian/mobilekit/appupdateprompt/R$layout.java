/*
 * Integer id of the Android layout named activity_forced_update.
 */
package com.atlassian.mobilekit.appupdateprompt;

public final class R$layout {
	public static final int activity_forced_update = 2131623967;
}
