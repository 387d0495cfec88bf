package com.atlassian.android.confluence.core.feature.pagetree.provider

/**
 * File-private, so other files in this package can declare their own TAG.
 */
private const val TAG = "DefaultTreeProvider"
