/*
 * Sealed set of image transformations: circular, rounded corners with an integer radius, or none.
 */
package com.atlassian.mobilekit.datakit.imageloader

sealed class Transformation {
    object Circular : Transformation()
    class RoundedCorners(val cornerRadius: Int) : Transformation()
    object None : Transformation()
}
