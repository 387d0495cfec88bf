package com.atlassian.android.confluence.core.common.error

/**
 * Denotes that an error from this class should *not* be displayed to the user.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DontDisplayError
