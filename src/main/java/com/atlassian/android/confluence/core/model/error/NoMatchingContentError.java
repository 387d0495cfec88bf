/*
 * Declares a checked throwable with no state or behaviour of its own.
 */
package com.atlassian.android.confluence.core.model.error;

public class NoMatchingContentError extends Throwable {}
