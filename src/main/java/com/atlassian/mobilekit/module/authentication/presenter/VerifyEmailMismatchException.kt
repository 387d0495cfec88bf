/*
 * An unchecked exception with no message, cause or fields.
 */
package com.atlassian.mobilekit.module.authentication.presenter

internal class VerifyEmailMismatchException : RuntimeException()
