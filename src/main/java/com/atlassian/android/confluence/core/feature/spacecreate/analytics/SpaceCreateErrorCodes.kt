/*
 * Integer codes for field validation failures, with key errors from 600 and name errors from 610,
 * and each group ending in a catch-all unknown code at 609 or 619.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.analytics

object SpaceCreateErrorCodes {
    const val EMPTY_KEY = 600
    const val KEY_TOO_LONG = 601
    const val INVALID_KEY = 602
    const val DUPLICATE_SPACE = 603
    const val UNKNOWN_KEY_ERROR = 609

    const val EMPTY_NAME = 610
    const val NAME_TOO_LONG = 611
    const val UNKNOWN_NAME_ERROR = 619
}
