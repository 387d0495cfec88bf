/*
 * Helpers for storing one boolean in a SavedStateRegistry and for building a styled site-switch
 * snackbar. consumeBoolean and registerBoolean use the same string as registry key and bundle key,
 * so a value registered under a key is read back by consuming that key.
 */
@file:JvmName("SiteSwitchUiDelegateKt")

package com.atlassian.android.confluence.core.feature.account.siteswitcher

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.Q
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.savedstate.SavedStateRegistry
import com.atlassian.android.confluence.core.feature.account.R
import com.google.android.material.snackbar.Snackbar

internal fun SavedStateRegistry.consumeBoolean(key: String): Boolean? =
    consumeRestoredStateForKey(key)?.getBoolean(key)

internal fun SavedStateRegistry.registerBoolean(key: String, value: Boolean) {
    // The registry rejects a second provider for the same key, so any earlier provider is removed
    // first, letting callers register repeatedly.
    unregisterSavedStateProvider(key)
    registerSavedStateProvider(key, object : SavedStateRegistry.SavedStateProvider {
        // The value is captured when registering, so the bundle always saves that fixed value.
        override fun saveState(): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(key, value)
            return bundle
        }
    })
}

internal fun View.makeSiteSwitchSnackbar(message: String, duration: Int): Snackbar {
    val snackbar = Snackbar.make(this@makeSiteSwitchSnackbar, message, duration)

    // Force dark exists only from API 29; turning it off keeps the custom colors below from being
    // altered.
    if (SDK_INT >= Q) {
        snackbar.view.isForceDarkAllowed = false
    }

    // The action only dismisses this snackbar.
    snackbar.setAction(R.string.dismiss) { snackbar.dismiss() }
    val backgroundColor = ResourcesCompat.getColor(snackbar.view.resources, R.color.snackbar_site_switch_background_color, null)
    val textColor = ResourcesCompat.getColor(snackbar.view.resources, R.color.snackbar_site_switch_text_color, null)
    // Message and action share one text color, and the background is tinted separately.
    snackbar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(textColor)
    snackbar.setBackgroundTint(backgroundColor)
    snackbar.setActionTextColor(textColor)
    return snackbar
}
