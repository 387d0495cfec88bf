/*
 * Holds one emoji entry as read from the emoji service's JSON, which Gson fills by field name when
 * an EmojiResponse is parsed, with a nested Representation for the image path and size.
 * EmojiResponse copies each entry, and each entry in its skinVariants, into an Emoji through
 * Emoji.Builder.
 */
package com.atlassian.mobilekit.module.emoji.service;

import com.atlassian.mobilekit.module.emoji.Category;
import com.atlassian.mobilekit.module.emoji.Type;

import java.util.List;

class EmojiParam{

        final String id;
        final String name;
        final String fallback;
        final Category category;
        final Type type;
        /**
         * For top-level entries EmojiResponse.getEmojis sets a new order after copying this value,
         * and skin variants keep it as given.
         */
        final int order;
        final Representation representation;
        final boolean searchable;
        final String shortName;
        /**
         * May be null, which getEmojis skips; variants listed inside a variant are not read,
         * because getEmoji copies no skinVariants.
         */
        final List<EmojiParam> skinVariants;

        EmojiParam(String id,
                   String name,
                   String fallback,
                   Category category,
                   Type type,
                   int order,
                   Representation representation,
                   boolean searchable,
                   String shortName,
                   List<EmojiParam> skinVariants) {
            this.id = id;
            this.name = name;
            this.fallback = fallback;
            this.category = category;
            this.type = type;
            this.order = order;
            this.representation = representation;
            this.searchable = searchable;
            this.shortName = shortName;
            this.skinVariants = skinVariants;
        }

        static class Representation {
            final String imagePath;
            final int height;
            final int width;

            Representation(String imagePath,
                                  int height,
                                  int width) {
                this.imagePath = imagePath;
                this.height = height;
                this.width = width;
            }
        }
    }
