/*
 * The caller supplies the message, which overrides Throwable.message; no cause is set.
 */
package com.atlassian.android.confluence.core.push

class MissingPNDataError(override val message: String) : RuntimeException()
