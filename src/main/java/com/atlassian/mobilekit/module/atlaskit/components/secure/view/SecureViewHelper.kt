/*
 * Decides from the device policy's clipboard and data-export flags whether secure views must block
 * copying and sharing. It returns either secure replacements or the caller's own objects. The
 * flags are read on each call rather than cached, so a policy change applies at the next check.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.os.Build
import android.text.method.TransformationMethod
import android.view.ActionMode
import android.view.KeyEvent

import com.atlassian.mobilekit.devicepolicy.DevicePolicy

internal object SecureViewHelper {

    /**
     * Context-menu actions block only copy, cut and share; the broader restrictedIds list is not
     * consulted by isRestrictedMenuItem.
     */
    private val restrictedMenuItems: Array<Int> =
        arrayOf(android.R.id.copy, android.R.id.cut, android.R.id.shareText)

    /**
     * On API 28 and later textAssist is added; earlier releases get the other five ids only.
     */
    internal val restrictedIds: List<Int> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> listOf(
            android.R.id.copy,
            android.R.id.cut,
            android.R.id.shareText,
            android.R.id.addToDictionary,
            android.R.id.message,
            android.R.id.textAssist
        )
        else -> listOf(
            android.R.id.copy,
            android.R.id.cut,
            android.R.id.shareText,
            android.R.id.addToDictionary,
            android.R.id.message
        )
    }

    internal fun shouldEnforceSecurity(): Boolean {
        return when {
            isClipboardRestricted() -> true
            isDataExportRestricted() -> true
            else -> false
        }
    }

    /**
     * Matches when the only modifiers are Ctrl or Ctrl plus Shift, whatever the key: Ctrl+C and
     * Ctrl+Shift+V match, while plain C or Alt+C do not. Only the clipboard flag matters here, not
     * data export.
     */
    internal fun checkForKeyShortcut(event: KeyEvent): Boolean {
        if (isClipboardRestricted()) {
            return event.hasModifiers(KeyEvent.META_CTRL_ON) || event.hasModifiers(KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON)
        }
        return false
    }

    internal fun isRestrictedMenuItem(itemId: Int): Boolean {
        if (shouldEnforceSecurity()) {
            return restrictedMenuItems.contains(itemId)
        }
        return false
    }

    /**
     * When security applies, the caller's callback is dropped entirely, whereas the Callback2
     * variant below passes it to its secure replacement.
     */
    internal fun getActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
        return if (shouldEnforceSecurity()) SecureActionModeCallback() else callback
    }

    internal fun getActionModeCallback2(callback: ActionMode.Callback2?): ActionMode.Callback2? {
        return if (shouldEnforceSecurity()) SecureActionModeCallback2(callback) else callback
    }

    /**
     * Returns null when no restriction is active, so callers must handle a missing action mode.
     */
    internal fun getActionMode(): ActionMode? {
        return if (shouldEnforceSecurity()) SecureActionMode() else null
    }

    internal fun getTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return if (shouldEnforceSecurity()) {
            SecureTransformationMethod(method)
        } else {
            method
        }
    }

    private fun isDataExportRestricted(): Boolean {
        return DevicePolicy.enforceDataExportRestriction
    }

    internal fun isClipboardRestricted(): Boolean {
        return DevicePolicy.enforceClipboardRestriction
    }
}
