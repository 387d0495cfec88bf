/*
 * Configures PlateSpan with the code block background and line-number background drawables, both
 * null when context is null, plus the given offset.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.annotation.SuppressLint
import android.content.Context
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

@SuppressLint("ParcelCreator")
internal class CodeBlockPlateSpan(
    context: Context?,
    offset: Int
) : PlateSpan(
    context,
    context?.getDrawable(R.drawable.code_block_bg),
    null,
    0,
    true,
    context?.getDrawable(R.drawable.code_linenumbers_bg),
    offset
)
