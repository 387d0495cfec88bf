/*
 * Integer view ids for the prompt screen's title text, body text, main button and learn-more
 * button.
 */
package com.atlassian.mobilekit.appupdateprompt;

public final class R$id {
	public static final int bodyTextView = 2131427609;

	public static final int learnMoreButton = 2131428160;

	public static final int mainButton = 2131428196;

	public static final int titleTextView = 2131428755;
}
