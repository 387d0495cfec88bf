package com.atlassian.mobilekit.module.emoji;

import java.util.List;

/**
 * Interface that allows to use different ways to fetch the emoji sets
 */
public interface EmojiFetcher {

    /**
     * Implementations decide whether this blocks and what an empty result means.
     */
    List<Emoji> fetch();

}
