@file:JvmName("HybridRendererAnnotationDelegateKt")

package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid

import com.atlassian.mobilekit.module.editor.content.MarkAnnotation

/**
 * Returns the annotations whose ids are in [filteredAnnotations], in the same order as in [annotations]
 */
internal fun filteredAnnotationInOrder(
    annotations: List<MarkAnnotation>,
    filteredAnnotations: List<String>
): List<MarkAnnotation> {
    // Each contains call scans the id list. Duplicates in annotations are all kept. For example,
    // annotations a, b, c with ids c, a give a, c.
    val filteredList = mutableListOf<MarkAnnotation>()
    annotations.forEach {
        if (filteredAnnotations.contains(it.id))
            filteredList.add(it)
    }
    return filteredList
}
