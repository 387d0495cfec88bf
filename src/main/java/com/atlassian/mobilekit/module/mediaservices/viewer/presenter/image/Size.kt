/*
 * Plain width-and-height pair passed between the transformation and the size constrainer.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

internal data class Size(val width: Int, val height: Int)
