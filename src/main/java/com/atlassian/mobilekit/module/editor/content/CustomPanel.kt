/*
 * Panel of kind custom that also carries its own icon and color strings.
 */
package com.atlassian.mobilekit.module.editor.content

class CustomPanel(val panelIcon: String, val panelColor: String) : Panel("custom")
