package com.atlassian.android.confluence.core.feature.pagecomments.ui

import androidx.annotation.StringRes

/**
 * String resource ids for the dialog's title, message and both buttons.
 */
internal data class DialogInfo(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val positiveLabel: Int,
    @StringRes val negativeLabel: Int
)
