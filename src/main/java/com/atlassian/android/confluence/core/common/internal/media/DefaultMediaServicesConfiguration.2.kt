/*
 * Declares a file-private log tag string for code in this file.
 */
package com.atlassian.android.confluence.core.common.internal.media

private const val TAG = "DefaultMediaServicesConfiguration"
