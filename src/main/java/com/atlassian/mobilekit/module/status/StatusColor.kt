/*
 * Maps each status lozenge colour to its background and text colour resources, a string resource
 * naming the colour, and the lowercase name that document colour attributes are matched against.
 */
package com.atlassian.mobilekit.module.status

import com.atlassian.mobilekit.renderer.nativerenderer.R

enum class StatusColor(val backgroundColor: Int, val textColor: Int, val colorName: Int, val adfName: String) {
    NEUTRAL(R.color.N40, R.color.N500, R.string.status_color_neutral, "neutral"),
    PURPLE(R.color.P50, R.color.P500, R.string.status_color_purple, "purple"),
    BLUE(R.color.B50, R.color.B500, R.string.status_color_blue, "blue"),
    RED(R.color.R50, R.color.R500, R.string.status_color_red, "red"),
    /**
     * YELLOW is the only entry whose text colour comes from the neutral family rather than from
     * its own colour family.
     */
    YELLOW(R.color.Y75, R.color.N800, R.string.status_color_yellow, "yellow"),
    GREEN(R.color.G50, R.color.G500, R.string.status_color_green, "green")
    ;
}
