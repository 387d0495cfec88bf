package com.atlassian.android.confluence.core.feature.editors

/**
 * Container for static constant strings used as arguments in editors
 */
object EditorArgs {
    const val DRAFT_PAGE_EXTRA = ".DRAFT_PAGE_EXTRA"
    /**
     * Used both as the Intent extra and as the fragment argument key, so writers and readers must
     * use this same constant.
     */
    const val EDIT_PAGE_REQUEST_KEY = ".EDIT_PAGE_REQUEST_KEY"
    const val CREATE_PUBLISH_SUCCESS_MESSAGE_KEY = ".CREATE_PUBLISH_SUCCESS_MESSAGE_KEY"
    const val EDIT_PUBLISH_SUCCESS_MESSAGE_KEY = ".EDIT_PUBLISH_SUCCESS_MESSAGE_KEY"
}
