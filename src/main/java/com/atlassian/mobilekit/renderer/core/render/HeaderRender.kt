/*
 * Renders headings as bold text enlarged in proportion to the level attribute, applied over the
 * node's full range once it ends.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class HeaderRender(config: BaseRenderer) : TypeRender(config) {
    /**
     * Returns false so the heading is not treated as a block container.
     */
    override fun isBlockContainer() = false

    override fun end(out: Editable, content: Content) {
        super.end(out, content)

        val multiplier = getSizeMultiplier(content)
        out.setSpan(RelativeSizeSpan(multiplier), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        out.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Levels 1 to 6 map to shrinking multipliers, and any other level gives 1.0. Fractional levels
     * are truncated, so 2.7 gives 2.3. Missing attrs give null and fall to 1.0.
     */
    private fun getSizeMultiplier(content: Content): Float {
        return try {
            when (content.attrs?.let { (it["level"] as Number).toInt() }) {
                1 -> 3.0f
                2 -> 2.3f
                3 -> 1.8f
                4 -> 1.5f
                5 -> 1.3f
                6 -> 1.15f
                else -> 1.0f
            }
        } catch (ensureNumeric: Exception) {
            1.0f
        }
    }
}
