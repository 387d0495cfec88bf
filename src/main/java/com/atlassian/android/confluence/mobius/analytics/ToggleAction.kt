/*
 * Toggle outcome whose toString lowercases with Locale.ROOT, so ENABLED prints "enabled" in any
 * device locale.
 */
package com.atlassian.android.confluence.mobius.analytics

import java.util.Locale

enum class ToggleAction {
    ENABLED,
    DISABLED;

    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
