/*
 * Defines the log tag that ImageConstraintTransformation writes with when it rescales a bitmap.
 */
@file:JvmName("ImageConstraintTransformationKt")

package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

internal val TAG: String = ImageConstraintTransformation::class.java.simpleName
