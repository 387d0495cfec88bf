/*
 * Reads a text file bundled in the app's assets into a String. getStringFromFile only forwards to
 * getStringFromAsset, which opens the asset and passes the stream to convertStreamToString for
 * UTF-8 decoding line by line. At each stage an IOException is logged and null is returned instead
 * of throwing, and each stage closes the stream or reader it created in its finally block.
 */
package com.atlassian.android.confluence.core.common.util.android

import android.content.Context
import android.content.res.AssetManager
import com.atlassian.mobilekit.infrastructure.common.StreamUtils
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object FileUtils {

    private const val TAG = "FileUtils"

    fun getStringFromFile(ctx: Context, filePath: String): String? {
        return getStringFromAsset(ctx.assets, filePath)
    }

    fun getStringFromAsset(assetManager: AssetManager, filePath: String): String? {
        var stream: InputStream? = null
        var string: String? = null

        try {
            stream = assetManager.open(filePath)
            string = convertStreamToString(stream)
        } catch (e: IOException) {
            Sawyer.unsafe.e(TAG, e, e.message)
        } finally {
            StreamUtils.closeQuietly(stream)
        }

        return string
    }

    private fun convertStreamToString(stream: InputStream): String? {
        var reader: BufferedReader? = null
        var line: String?
        var string: String? = null

        try {
            reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            val sb = StringBuilder()
            do {
                line = reader.readLine()
                if (line == null) {
                    break
                }
                // Every line, including the last, gets a '\n', so the result always ends with a
                // newline, and "\r\n" endings come out as '\n'.
                sb.append(line).append('\n')
            } while (true)
            string = sb.toString()
        } catch (e: IOException) {
            Sawyer.unsafe.e(TAG, e, e.message)
        } finally {
            StreamUtils.closeQuietly(reader)
        }

        return string
    }
}
