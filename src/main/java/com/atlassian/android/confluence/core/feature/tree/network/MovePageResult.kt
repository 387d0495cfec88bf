/*
 * Models a move's outcome: success carries the moved page, and failures split a response lacking
 * the page from other errors.
 */
package com.atlassian.android.confluence.core.feature.tree.network

import com.atlassian.android.confluence.core.fragment.PageWithAncestorsFragment

sealed class MovePageResult {

  data class Success(val result: PageWithAncestorsFragment.Page) : MovePageResult()

  sealed class Failed : MovePageResult() {

    object PageMissingInResponse : Failed()

    data class UnknownError(val throwable: Throwable) : Failed()
  }
}
