/*
 * Holds one row for the app switcher: the app record, its subtext, an optional icon and an
 * installed flag.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.repository

import android.graphics.drawable.Drawable

/**
 * Represents an Atlassian app model contract
 */
class AtlassianAppModel(
    val atlassianApp: AtlassianApp,
    val subtext: String,
    val appIcon: Drawable?,
    val isInstalled: Boolean,
) {

    /**
     * Equality and the hash below ignore appIcon, so two models with the same app, subtext and
     * flag are equal even when their Drawable objects differ.
     */
    override fun equals(other: Any?): Boolean =
        other is AtlassianAppModel &&
            atlassianApp == other.atlassianApp &&
            subtext == other.subtext &&
            isInstalled == other.isInstalled

    override fun hashCode(): Int {
        var result = atlassianApp.hashCode()
        result = 31 * result + subtext.hashCode()
        result = 31 * result + isInstalled.hashCode()
        return result
    }

    /**
     * Unlike equality, the text form includes appIcon.
     */
    override fun toString(): String =
        "AtlassianAppModel(atlassianApp=$atlassianApp, subtext=$subtext, appIcon=$appIcon, isInstalled=$isInstalled)"
}
