package com.atlassian.android.confluence.viewpagecomments.viewpage.like

/**
 * What the user asked for when tapping like on a page.
 */
enum class LikeRequest {
    REQUESTING_LIKE,
    REQUESTING_UNLIKE
}
