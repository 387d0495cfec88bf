/*
 * Signals that a retry limit was reached, putting the possibly null uri in its message.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

class RetriesExhaustedException(val uri: String?) : RuntimeException("Retries upper limit reached $uri")
