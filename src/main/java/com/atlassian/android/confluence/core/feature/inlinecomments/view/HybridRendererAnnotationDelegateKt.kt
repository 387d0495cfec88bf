@file:JvmName("HybridRendererAnnotationDelegateKt")

package com.atlassian.android.confluence.core.feature.inlinecomments.view

import com.atlassian.mobilekit.module.editor.content.MarkAnnotation

internal const val TAG = "HybridRendererAnnotationDelegate"

/**
 * Returns a filtered list of annotations where the ordering of the annotations is maintained
 */
internal fun filteredAnnotationInOrder(
    annotations: List<MarkAnnotation>,
    filteredAnnotations: List<String>
): List<MarkAnnotation> {
    val outputAnnotations = mutableListOf<MarkAnnotation>()
    for (annotation in annotations) {
        // Output follows the order of annotations, not filteredAnnotations. Annotations a, b, c
        // with filtered [c, a] give a, c. The in check scans the list, so cost is annotations
        // times filtered.
        if (annotation.id in filteredAnnotations) {
            outputAnnotations.add(annotation)
        }
    }
    return outputAnnotations
}
