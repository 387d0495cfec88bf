/*
 * Immutable value pairing an editor mark annotation with a RectF of coordinates and text.
 */
package com.atlassian.mobilekit.hybrid.core.annotation

import android.graphics.RectF
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation

data class MarkAnnotationWithCoordinates(val markAnnotation: MarkAnnotation, val coordinates: RectF, val text: String)
