/*
 * Defines a tag string constant that is private to this file.
 */
package com.atlassian.android.confluence.core.common.config

private const val TAG = "RemoteSiteConfig"
