/*
 * Unchecked exception with no message or cause, so its type alone identifies the condition.
 */
package com.atlassian.mobilekit.module.authentication.presenter

internal class InvitationExpiredException : RuntimeException()
