package com.atlassian.android.confluence.core.common.arch

/**
 * File-private, so other files can declare their own TAG without a clash.
 */
private const val TAG = "SingleLiveData"
