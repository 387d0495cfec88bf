package com.atlassian.android.confluence.core.common.config

/**
 * Tag identifying this file in log output.
 */
private const val TAG = "RemoteSiteConfig"
