/*
 * Pairs an arguments Bundle with a saved-state Bundle, either of which may be null.
 */
package com.atlassian.android.confluence.mobius

import android.os.Bundle

data class InitParams(
    val arguments: Bundle?,
    val savedInstanceState: Bundle?
)
