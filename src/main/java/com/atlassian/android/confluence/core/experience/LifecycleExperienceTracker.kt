/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.atlassian.android.confluence.core.experience

interface LifecycleExperienceTracker
