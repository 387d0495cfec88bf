/*
 * Single shared Panel instance, constructed with the panel kind warning.
 */
package com.atlassian.mobilekit.module.editor.content

object WarningPanel : Panel("warning")
