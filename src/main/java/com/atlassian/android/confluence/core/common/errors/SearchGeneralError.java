/*
 * Throwable subtype adding nothing, so only its class marks the failure.
 */
package com.atlassian.android.confluence.core.common.errors;

public class SearchGeneralError extends Throwable {
}
