package com.atlassian.mobilekit.module.editor.render.span

/**
 * An interface representing a Span that has an int [weight]
 */
interface WeightSpan {
    /**
     * Any Int is accepted. This interface sets no range or ordering.
     */
    val weight: Int
}
