/*
 * Holds the file that an image load produced, for building the response.
 */
package com.atlassian.android.confluence.core.common.ui.page

import java.io.File

internal data class ImageLoadResult(val file: File)
