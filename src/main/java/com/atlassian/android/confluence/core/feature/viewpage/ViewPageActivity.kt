package com.atlassian.android.confluence.core.feature.viewpage

/**
 * Request codes must stay distinct so activity results can be told apart.
 */
private const val REQUEST_CODE_SEARCH = 0
private const val REQUEST_CODE_EDIT_PAGE = 1
private const val DELETE_DIALOG_FRAGMENT_TAG = "DELETE_DIALOG_FRAGMENT_TAG"
private const val VIEW_MACRO_FRAGMENT_TAG = ".VIEW_MACRO_FRAGMENT_TAG"
private const val VIEW_PAGE_COMPONENT_SERVICE = ".VIEW_PAGE_COMPONENT_SERVICE"
const val VIEW_PAGE_REQUEST_KEY = ".VIEW_PAGE_REQUEST_KEY"
private const val RECYCLER_CACHE_SIZE = 100
private const val TAG = "ViewPageActivity"
