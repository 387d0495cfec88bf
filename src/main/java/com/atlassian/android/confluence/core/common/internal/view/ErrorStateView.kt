/*
 * Error-state placeholder that inherits all layout inflation, styled-attribute handling and
 * binding from EmptyStateView unchanged.
 */
package com.atlassian.android.confluence.core.common.internal.view

import android.content.Context
import android.util.AttributeSet

open class ErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EmptyStateView(context, attrs, defStyleAttr)
