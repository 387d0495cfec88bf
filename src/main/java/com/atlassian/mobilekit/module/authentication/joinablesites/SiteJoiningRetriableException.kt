/*
 * Module-internal unchecked exception with no message or cause, told apart only by its type.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

internal class SiteJoiningRetriableException : RuntimeException()
