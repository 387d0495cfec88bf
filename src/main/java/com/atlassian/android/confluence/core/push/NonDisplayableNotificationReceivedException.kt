/*
 * A singleton exception, so every throw reuses one instance and its stack trace.
 */
package com.atlassian.android.confluence.core.push

object NonDisplayableNotificationReceivedException :
    IllegalStateException("Non displayable message received")
