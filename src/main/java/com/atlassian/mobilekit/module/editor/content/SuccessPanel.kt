/*
 * Single shared Panel instance, constructed with the panel kind success.
 */
package com.atlassian.mobilekit.module.editor.content

object SuccessPanel : Panel("success")
