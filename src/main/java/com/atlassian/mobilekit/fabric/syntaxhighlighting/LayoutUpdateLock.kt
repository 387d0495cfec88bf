package com.atlassian.mobilekit.fabric.syntaxhighlighting

/**
 * No-op class set as a span over the whole text while highlighting spans are applied.
 */
class LayoutUpdateLock
