/*
 * Single shared Panel instance, constructed with the panel kind error.
 */
package com.atlassian.mobilekit.module.editor.content

object ErrorPanel : Panel("error")
