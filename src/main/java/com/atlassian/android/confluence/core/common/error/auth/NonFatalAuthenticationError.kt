package com.atlassian.android.confluence.core.common.error.auth

import java.io.IOException

/**
 * Wraps an authentication error that is treated as a network error and does not trigger a logout.
 */
class NonFatalAuthenticationError(throwable: Throwable) : IOException(throwable)
