/*
 * Unchecked exception with a fixed message for a timed-out site join retry.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

class RetryJoinSiteTimeOutException : RuntimeException("Join Site timing out ")
