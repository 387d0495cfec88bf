/*
 * Log tag built from the notifier's class name, trimmed by StringUtils.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import com.atlassian.android.confluence.core.common.util.StringUtils

internal val TAG = StringUtils.trimTag(ViewCreationNotifier::class.java.simpleName)
