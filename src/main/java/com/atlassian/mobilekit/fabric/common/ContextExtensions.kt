/*
 * Reports a dark theme when the theme's themeName attribute matches the dark theme name string
 * resource.
 */
package com.atlassian.mobilekit.fabric.common

import android.content.Context

import com.atlassian.mobilekit.androidextensions.getStringFromAttributes
import com.atlassian.mobilekit.fabric.shared.R

fun Context.isDarkTheme(): Boolean {
    val themeName = getStringFromAttributes(R.attr.themeName)
    // The comparison is exact and case-sensitive.
    return themeName.equals(getString(R.string.ak_theme_name_dark))
}
