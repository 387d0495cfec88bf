/*
 * Log tag built from LoadingModel's simple class name, used for verbose logging.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.loading

import com.atlassian.android.confluence.core.common.util.StringUtils

internal val TAG = StringUtils.trimTag(LoadingModel::class.java.simpleName)
