/*
 * Effect that BreadcrumbEffectHandler records as a breadcrumb instead of forwarding.
 */
package com.atlassian.android.confluence.mobius.logging

interface BreadcrumbEffect {
    val breadcrumb: Breadcrumb
}
