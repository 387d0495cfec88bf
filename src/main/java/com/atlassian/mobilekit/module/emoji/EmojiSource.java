/*
 * Marker interface with no members, used only as a type for emoji sources.
 */
package com.atlassian.mobilekit.module.emoji;

public interface EmojiSource {
}
