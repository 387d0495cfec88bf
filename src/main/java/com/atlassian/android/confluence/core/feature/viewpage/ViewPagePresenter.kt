package com.atlassian.android.confluence.core.feature.viewpage

/**
 * Log tag for this presenter, kept private to this file.
 */
private const val TAG = "ViewPagePresenter"
