/*
 * Declares a private log tag for the home presenter.
 */
@file:JvmName("HomePresenterKt")

package com.atlassian.android.confluence.core.feature.home

private const val TAG = "HomePresenter"
