package com.atlassian.android.confluence.core.feature.tree.state;

/**
 * Navigation direction through hierarchy
 */
public enum Direction {
  /**
   * TreeNavState.equals compares these with !=, which works because enum constants are unique.
   */
  UP,
  DOWN,
  START_NODE
}
