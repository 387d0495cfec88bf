package com.atlassian.mobilekit.renderer.core.render.smartlink

import com.atlassian.mobilekit.module.status.StatusColor

/**
 * Created only when the link data carries a "tag" object. name may be empty.
 */
data class InlineSmartCardStatus(
    /**
     * display string for status
     */
    val name: String,
    /**
     * color for status
     */
    val color: StatusColor
)
