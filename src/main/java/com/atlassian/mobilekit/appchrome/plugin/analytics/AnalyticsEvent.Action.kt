package com.atlassian.mobilekit.appchrome.plugin.analytics

/**
 * Each constant keeps its string in flag, separate from the constant's name.
 */
enum class Action(val flag: String) {
  RECEIVED("received"),
  EVALUATED("evaluated"),
  INITIATED("initiated"),
  CLICKED("clicked"),
}
