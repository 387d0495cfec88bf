/*
 * Reads and writes the selected flag key, a client identifier and a list of flag keys under fixed
 * extra names in Bundles and Intents, so screens can hand them to each other. Each Bundle reader
 * matches the Intent writer with the same extra name, and the Intent writers return the same
 * Intent so calls can be chained.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.extensions

import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import java.util.ArrayList

fun Bundle.getSelectedKey(): FeatureFlagKey<*>? = getParcelable("EXTRA_SELECTED_KEY")

fun Bundle.putSelectedKey(key: FeatureFlagKey<*>) = putParcelable("EXTRA_SELECTED_KEY", key)

fun Bundle.getClientIdentifier(): String? = getString("EXTRA_CLIENT_IDENTIFIER")

fun Bundle.putClientIdentifier(identifier: String) = putString("EXTRA_CLIENT_IDENTIFIER", identifier)

fun Intent.putSelectedKey(key: FeatureFlagKey<*>): Intent = apply {
    putExtra("EXTRA_SELECTED_KEY", key)
}

fun Intent.putClientIdentifier(identifier: String): Intent = apply {
    putExtra("EXTRA_CLIENT_IDENTIFIER", identifier)
}

/**
 * An empty list is never stored, so reading back a bundle that only got an empty list gives null
 * from getKeyList rather than an empty list.
 */
fun Bundle.putKeyList(list: ArrayList<FeatureFlagKey<*>>) {
    if(list.isNotEmpty()) {
        putParcelableArrayList("EXTRA_KEY_LIST", list)
    }
}

fun Bundle.getKeyList(): ArrayList<FeatureFlagKey<*>>? = getParcelableArrayList("EXTRA_KEY_LIST")

/**
 * Like the Bundle version, an empty list adds no extra, so the receiving screen sees null for it.
 */
fun Intent.putKeyList(list: ArrayList<FeatureFlagKey<*>>): Intent = apply {
    if (list.isNotEmpty()) {
        putParcelableArrayListExtra("EXTRA_KEY_LIST", list)
    }
}
