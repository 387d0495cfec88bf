/*
 * Defines a private log tag constant for the location presenter.
 */
@file:JvmName("LocationPresenterKt")

package com.atlassian.android.confluence.core.common.ui.location

private const val TAG = "LocationPresenter"
