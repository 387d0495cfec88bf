package com.atlassian.android.confluence.core.common.arch.viewmodel

/**
 * Marker interface for commands sent from the view-model to the view
 */
interface ViewCommand
