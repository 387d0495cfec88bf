/*
 * Defines the default search debounce time, exposed to Java through the SearchConfigKt class.
 */
@file:JvmName("SearchConfigKt")

package com.atlassian.android.confluence.core.feature.search.view

const val DEFAULT_DEBOUNCE_TIME = 400L
