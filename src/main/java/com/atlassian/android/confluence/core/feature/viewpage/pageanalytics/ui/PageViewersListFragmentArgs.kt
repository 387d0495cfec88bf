/*
 * Moves two required integer counts into and out of a Bundle for navigation. toBundle writes both
 * under fixed keys and fromBundle reads them back under the same keys, so each key string must
 * stay identical in both methods.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException

public data class PageViewersListFragmentArgs(
  public val PAGEVIEWSCOUNTEXTRA: Int,
  public val PAGEVIEWERSCOUNTEXTRA: Int
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt(".PAGE_VIEWS_COUNT_EXTRA", this.PAGEVIEWSCOUNTEXTRA)
    result.putInt(".PAGE_VIEWERS_COUNT_EXTRA", this.PAGEVIEWERSCOUNTEXTRA)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PageViewersListFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(PageViewersListFragmentArgs::class.java.getClassLoader())
      val __PAGE_VIEWS_COUNT_EXTRA : Int
      // containsKey is checked first because getInt returns 0 for a missing key, which would hide
      // a caller that never set the count.
      if (bundle.containsKey(".PAGE_VIEWS_COUNT_EXTRA")) {
        __PAGE_VIEWS_COUNT_EXTRA = bundle.getInt(".PAGE_VIEWS_COUNT_EXTRA")
      } else {
        throw IllegalArgumentException("Required argument \".PAGE_VIEWS_COUNT_EXTRA\" is missing and does not have an android:defaultValue")
      }
      val __PAGE_VIEWERS_COUNT_EXTRA : Int
      if (bundle.containsKey(".PAGE_VIEWERS_COUNT_EXTRA")) {
        __PAGE_VIEWERS_COUNT_EXTRA = bundle.getInt(".PAGE_VIEWERS_COUNT_EXTRA")
      } else {
        throw IllegalArgumentException("Required argument \".PAGE_VIEWERS_COUNT_EXTRA\" is missing and does not have an android:defaultValue")
      }
      return PageViewersListFragmentArgs(__PAGE_VIEWS_COUNT_EXTRA, __PAGE_VIEWERS_COUNT_EXTRA)
    }
  }
}
