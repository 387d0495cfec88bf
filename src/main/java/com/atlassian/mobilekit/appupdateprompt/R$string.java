/*
 * Integer string resource ids for the title, the body and the button label, each in a required and
 * a restricted variant.
 */
package com.atlassian.mobilekit.appupdateprompt;

public final class R$string {
	public static final int aup_button_required = 2132017247;

	public static final int aup_button_restricted = 2132017248;

	public static final int aup_required_body = 2132017250;

	public static final int aup_restricted_body = 2132017251;

	public static final int aup_title_required = 2132017252;

	public static final int aup_title_restricted = 2132017253;
}
