/*
 * Loads emojis for the app: the standard and site lists, a media token refresh, and lookup of one
 * emoji by id or short name, either blocking or as a Future.
 */
package com.atlassian.mobilekit.module.emoji.service;

import com.atlassian.mobilekit.module.emoji.Emoji;

import java.util.List;
import java.util.concurrent.Future;

public interface EmojiRepository {

    List<Emoji> requestStandardEmojis();

    List<Emoji> requestSiteEmojis();

    MediaInfo refreshMediaInfo();

    Emoji requestByIdOrShortName(String requestString);

    Future<Emoji> fetchEmojiByIdOrShortName(String idOrShortname);

}
