package com.atlassian.mobilekit.module.editor

import com.atlassian.mobilekit.editor.core.internal.LinkMenuItemCallback

/**
 * Convenience interface for all the activity callbacks from toolbar interactions
 */
interface ToolbarCallback :
    MediaToolbarCallback,
    TextFormatToolbarCallback,
    BlocksToolbarCallback,
    ElementsToolbarCallback,
    SubmitClickListener,
    LinkMenuItemCallback
