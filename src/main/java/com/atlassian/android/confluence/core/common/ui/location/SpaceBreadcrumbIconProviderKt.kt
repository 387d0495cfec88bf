/*
 * Declares a private file-level tag constant for this file.
 */
package com.atlassian.android.confluence.core.common.ui.location

private val TAG = "DefaultSpaceIconProvider"
