/*
 * Single shared Panel instance, constructed with the panel kind info.
 */
package com.atlassian.mobilekit.module.editor.content

object InfoPanel : Panel("info")
