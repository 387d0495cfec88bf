/*
 * Pairs a navigation Direction with a TreeUpStack in final fields, and compares states by value.
 */
package com.atlassian.android.confluence.core.feature.tree.state;

public class TreeNavState {
  private final Direction direction;
  private final TreeUpStack upStack;

  public TreeNavState(Direction direction, TreeUpStack upStack) {
    this.direction = direction;
    this.upStack = upStack;
  }

  public Direction getDirection() {
    return direction;
  }

  public TreeUpStack getUpStack() {
    return upStack;
  }

  @Override
  public String toString() {
    return "TreeNavState{" +
        "direction=" + direction +
        ", upStack=" + upStack +
        '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final TreeNavState state = (TreeNavState) o;

    if (direction != state.direction) return false;
    // States are equal only when the directions are the same constant and the stacks are equal by
    // TreeUpStack.equals. Two null stacks count as equal; a null stack and a non-null stack do
    // not.
    return upStack != null ? upStack.equals(state.upStack) : state.upStack == null;

  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal states hash equally. A null field counts as 0:
    // for example, direction null and upStack null give 31 * 0 + 0 = 0.
    int result = direction != null ? direction.hashCode() : 0;
    result = 31 * result + (upStack != null ? upStack.hashCode() : 0);
    return result;
  }


}
