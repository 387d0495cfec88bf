/*
 * Writes the marker ref to a Bundle and reads it back for the thread container's navigation
 * arguments.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

import android.os.Bundle

import androidx.navigation.NavArgs

data class InlineCommentThreadContainerFragmentArgs(
  val INLINEMARKERREFEXTRA: String
) : NavArgs {
  fun toBundle(): Bundle {
    val bundle = Bundle()
    // The key here must match the one read in fromBundle, including the leading dot.
    bundle.putString(".INLINE_MARKER_REF_EXTRA", this.INLINEMARKERREFEXTRA)
    return bundle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InlineCommentThreadContainerFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = InlineCommentThreadContainerFragmentArgs::class.java.classLoader
      val __INLINEMARKERREFEXTRA : String?
      if (bundle.containsKey(".INLINE_MARKER_REF_EXTRA")) {
        __INLINEMARKERREFEXTRA = bundle.getString(".INLINE_MARKER_REF_EXTRA")
        if (__INLINEMARKERREFEXTRA == null) {
          throw IllegalArgumentException("Argument \".INLINE_MARKER_REF_EXTRA\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \".INLINE_MARKER_REF_EXTRA\" is missing and does not have an android:defaultValue")
      }
      return InlineCommentThreadContainerFragmentArgs(__INLINEMARKERREFEXTRA)
    }
  }
}
