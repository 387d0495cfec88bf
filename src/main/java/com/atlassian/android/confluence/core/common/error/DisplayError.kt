package com.atlassian.android.confluence.core.common.error

/**
 * Denotes that an error from this class should be displayed to the user (e.g. via a snackbar, dialog etc.)
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DisplayError
