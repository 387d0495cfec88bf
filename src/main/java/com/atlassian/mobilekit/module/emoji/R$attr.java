/*
 * Holds a single fixed integer constant that code refers to by its name.
 */
package com.atlassian.mobilekit.module.emoji;

public final class R$attr {
    public static final int navContainerBackground = 2130969367;
}
