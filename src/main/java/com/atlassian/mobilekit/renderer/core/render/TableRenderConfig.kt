/*
 * Holds the colors, bold flags, text size, padding and border width that table cell spans use.
 * from() builds it out of the context's theme attributes and dimension resources.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.renderer.nativerenderer.R

data class TableRenderConfig(
    val headerBgColor: Int,
    val bodyBgColor: Int,
    val headerTextColor: Int,
    val bodyTextColor: Int,
    val borderColor: Int,
    val isHeaderBold: Boolean,
    val isBodyBold: Boolean,
    val textSize: Float,
    val cellPaddingTop: Float,
    val cellPaddingStart: Float,
    val borderStrokeWidth: Float,
) {
    companion object {
        /**
         * Colors come from theme attributes and sizes from dimen resources as pixel floats. Both
         * bold flags are always false here, so this factory never bolds header or body text.
         */
        fun from(context: Context): TableRenderConfig =
            TableRenderConfig(
                context.getColorFromAttributes(R.attr.tableHeaderBackground),
                context.getColorFromAttributes(R.attr.tableBodyBackground),
                context.getColorFromAttributes(R.attr.tableHeaderTextColor),
                context.getColorFromAttributes(R.attr.tableBodyTextColor),
                context.getColorFromAttributes(R.attr.tableBorderColor),
                false,
                false,
                context.resources.getDimension(R.dimen.table_content_text_size),
                context.resources.getDimension(R.dimen.table_cell_content_padding_top),
                context.resources.getDimension(R.dimen.table_cell_content_padding_start),
                context.resources.getDimension(R.dimen.table_cell_border_stroke),
            )
    }
}
