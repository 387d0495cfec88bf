/*
 * Groups highlight lists for three fields of a mention: mention name, name and nickname. The lists
 * are stored and returned exactly as passed, with no copying or null checks, and Keep stops code
 * shrinking from removing the class.
 */
package com.atlassian.mobilekit.module.mentions;

import androidx.annotation.Keep;

import java.util.List;

@Keep
@Deprecated
public class Highlights {
    private final List<Highlight> mentionName;
    private final List<Highlight> name;
    private final List<Highlight> nickname;

    public Highlights(List<Highlight> mentionName, List<Highlight> name, List<Highlight> nickname) {
        this.mentionName = mentionName;
        this.name = name;
        this.nickname = nickname;
    }

    public List<Highlight> getMentionName() {
        return mentionName;
    }

    public List<Highlight> getName() {
        return name;
    }

    public List<Highlight> getNickname() {
        return nickname;
    }
}
