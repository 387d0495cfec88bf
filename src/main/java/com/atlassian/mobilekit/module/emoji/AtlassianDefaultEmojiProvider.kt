/*
 * Turns a table of id, short name and drawable triples into searchable standard emoji and hands
 * them to BaseEmojiProvider.
 */
package com.atlassian.mobilekit.module.emoji

/**
 * Provider over the standard emoji that are bundled with the app as drawables.
 */
class AtlassianDefaultEmojiProvider : BaseEmojiProvider(BundleEmoji().emojis) {

    class BundleEmoji {

        /**
         * Each emoji is placed in PEOPLE and ordered by its table index. Its name is the short
         * name with the colons trimmed and underscores turned into spaces, so ":heart_eyes:" gives
         * "heart eyes". The fallback is the character at the id parsed as hexadecimal: "2764"
         * yields one char, while "1f44d" is above 0xFFFF and yields a surrogate pair.
         */
        val emojis: List<Emoji> = BUNDLED.mapIndexed { index, (id, shortName, drawable) ->
            Emoji.Builder()
                .id(id)
                .name(shortName.trim(':').replace('_', ' '))
                .shortName(shortName)
                .type(Type.STANDARD)
                .category(Category.PEOPLE)
                .drawable(drawable)
                .order(index)
                .fallback(String(Character.toChars(id.toInt(16))))
                .searchable(true)
                .createEmoji()
        }

        private companion object {
            val BUNDLED = listOf(
                Triple("1f44d", ":thumbsup:", R.drawable.thumbsup),
                Triple("1f44e", ":thumbsdown:", R.drawable.thumbsdown),
                Triple("1f44f", ":clap:", R.drawable.reaction_clap),
                Triple("1f525", ":fire:", R.drawable.fire),
                Triple("2764", ":heart:", R.drawable.reaction_heart),
                Triple("1f60d", ":heart_eyes:", R.drawable.heart_eyes),
                Triple("1f602", ":joy:", R.drawable.joy),
                Triple("1f622", ":cry:", R.drawable.cry),
                Triple("1f632", ":astonished:", R.drawable.reaction_astonished),
                Triple("1f914", ":thinking:", R.drawable.reaction_thinking)
            )
        }
    }
}
