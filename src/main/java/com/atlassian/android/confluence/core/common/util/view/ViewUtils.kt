/*
 * Holds stateless View helpers: opting out of forced dark mode, debounced clicks, plurals with
 * fixed-locale numbers, bulk visibility and a one-shot pre-draw hook.
 */
package com.atlassian.android.confluence.core.common.util.view

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.PluralsRes
import com.atlassian.android.confluence.core.common.util.android.isDeviceOnOrAbove
import java.text.NumberFormat
import java.util.Locale

@SuppressLint("NewApi")
fun View.disableForceDarkMode() {
    // isForceDarkAllowed exists only from Android 10 (Q), so older devices skip it.
    if (isDeviceOnOrAbove(Build.VERSION_CODES.Q)) {
        isForceDarkAllowed = false
    }
}

/**
 * Each call installs a new DebounceOnClickListener, so the debounce timing starts fresh.
 */
fun View.setOnClickListener(debounceTimeInMillis: Long, listenerBlock: (v: View) -> Unit) {
    // lamda become an onClickListener
    this.setOnClickListener(DebounceOnClickListener(debounceTimeInMillis, listenerBlock))
}

/**
 * The count picks the plural form and also fills the format argument, e.g. 1234 picks "other" and
 * inserts "1,234".
 */
fun View.getPluralFor(@PluralsRes resId: Int, value: Int): String {
    return resources.getQuantityString(
        resId,
        value,
        value.toFormattedNumber()
    )
}

private fun Int.toFormattedNumber(): String {
    // Locale.ROOT keeps digits and grouping the same whatever the user's locale.
    val nf = NumberFormat.getInstance(Locale.ROOT)
    return nf.format(this)
}

object ViewUtils {

    /**
     * Sets the same visibility on every given view; null views are skipped.
     */
    @JvmStatic
    fun setVisibility(visibility: Int, vararg views: View?) {
        views.forEach { it?.visibility = visibility }
    }

    /**
     * Runs [action] once, just before [view] is next drawn, when its size and position are known.
     */
    @JvmStatic
    fun onPreDraw(view: View, action: Runnable) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself before running the action, so the action fires only
                // once, and returning true lets the frame draw.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                action.run()
                return true
            }
        })
    }
}
