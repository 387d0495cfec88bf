/*
 * Single-method callback contract for resetting a view, and implementations define what a reset
 * does.
 */
package com.atlassian.mobilekit.hybrid.core.pool

interface ResetViewAction {
    fun resetView()
}
