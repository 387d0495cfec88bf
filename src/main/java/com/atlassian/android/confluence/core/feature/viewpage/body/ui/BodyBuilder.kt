/*
 * Builds complete HTML documents around a page or table fragment by inlining bundled CSS and
 * JavaScript assets. Both builders start from a shared head holding a light/dark color-scheme meta
 * tag and the common stylesheet, then close the head, wrap the source and append scripts. Each
 * asset is read once, wrapped in a style or script tag, and kept in a companion map shared by
 * every instance.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import android.content.Context
import com.atlassian.android.confluence.core.common.util.android.FileUtils
import java.util.WeakHashMap

class BodyBuilder {
    private fun defaultHead(context: Context) = StringBuilder(
        "<HTML><HEAD>" +
                "<meta name=\"color-scheme\" content=\"light dark\">"
    ).append(getAssetFileWithFormat(context, "common/view-page.css", CSS_FORMAT))

    /**
     * The scripts come after the fragment, so its markup is already in the document when they run.
     */
    fun buildBodyFrom(context: Context, source: String): String = defaultHead(context)
        .append("</HEAD><body>")
        .append(source).append(getAssetFileWithFormat(context, "jquery.min.js", JAVASCRIPT_FORMAT))
        .append(getAssetFileWithFormat(context, "common/view-page.js", JAVASCRIPT_FORMAT))
        .append(getAssetFileWithFormat(context, "common/addBidiMarkers.js", JAVASCRIPT_FORMAT))
        .append("</body></HTML>").toString()

    /**
     * The table variant adds the table stylesheet to the head, wraps the fragment in a
     * tableContainer span and leaves out jQuery.
     */
    fun buildTableFrom(context: Context, source: String): String = defaultHead(context)
        .append(getAssetFileWithFormat(context, "table/view-table.css", CSS_FORMAT))
        .append("</HEAD><body>")
        .append("<span class='tableContainer'>")
        .append(source)
        .append("</span>")
        .append(getAssetFileWithFormat(context, "common/view-page.js", JAVASCRIPT_FORMAT))
        .append(getAssetFileWithFormat(context, "table/view-table.js", JAVASCRIPT_FORMAT))
        .append(getAssetFileWithFormat(context, "common/addBidiMarkers.js", JAVASCRIPT_FORMAT))
        .append("</body></HTML>").toString()

    private fun getAssetFileWithFormat(context: Context, fileName: String, format: String): String {
        // On a cache miss the asset text replaces %s in the format, for example CSS becomes style
        // tags around it, and the result is stored under the file name.
        return STATIC_RESOURCES[fileName] ?: String.format(format, FileUtils.getStringFromFile(context, fileName))
            .also { STATIC_RESOURCES[fileName] = it }
    }

    companion object {

        /**
         * Cache of formatted asset files, keyed by file name.
         */
        private val STATIC_RESOURCES: MutableMap<String, String> = WeakHashMap(STATIC_FILE_COUNT)
        /**
         * Initial capacity hint for the cache; being a compile-time constant, it is inlined into
         * the initializer above.
         */
        private const val STATIC_FILE_COUNT = 5
        private const val CSS_FORMAT = "<style>%s</style>"
        private const val JAVASCRIPT_FORMAT = "<script type=\"text/javascript\">%s</script>"
    }
}
