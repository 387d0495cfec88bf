/*
 * Declares a one-method contract for anything that can scroll its content back to the top.
 */
package com.atlassian.android.confluence.core.common.view

interface ScrollToTopable {
  fun scrollToTop()
}
