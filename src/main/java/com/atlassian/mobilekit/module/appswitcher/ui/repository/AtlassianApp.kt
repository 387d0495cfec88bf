/*
 * Immutable record for one switcher entry: its display title, package name and store link.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.repository

data class AtlassianApp(val title: String, val packageName: String, val appStoreUrl: String)
