/*
 * Defines a log tag and a search request code, drawn once from RequestCodeGenerator.
 */
@file:JvmName("HomeActivityKt")

package com.atlassian.android.confluence.core.feature.home

import com.atlassian.android.confluence.core.common.util.RequestCodeGenerator

private const val TAG = "HomeActivity"

internal val REQUEST_CODE_SEARCH = RequestCodeGenerator.nextRequestCode()
