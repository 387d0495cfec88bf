/*
 * Pairs one emoji Category with its list of emojis, both set once at construction. getData returns
 * the same list that was passed to the constructor.
 */
package com.atlassian.mobilekit.module.emoji;

import java.util.List;

public class Group {

    private final Category category;
    private final List<Emoji> data;

    public Group(Category category, List<Emoji> data) {
        this.category = category;
        this.data = data;
    }

    public Category getCategory() {
        return category;
    }

    public List<Emoji> getData() {
        return data;
    }
}
