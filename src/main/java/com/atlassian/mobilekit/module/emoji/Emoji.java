/*
 * Models a single emoji as a value assembled through its Builder and exposed only through getters:
 * display data, size, an optional high-density image and a map of skin-tone variants keyed by id.
 * createEmoji fills that map with the base emoji first and then each variant, so a lookup by
 * stored variant id also resolves the base id to the emoji itself. Image URIs are resolved by
 * handing the emoji's Type a shared ImageUriVisitor together with a Param carrying the context and
 * emoji.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Emoji {
    /**
     * Shared by every emoji; the per-call context and emoji travel in the Param, not in the
     * visitor.
     */
    private static final ImageUriVisitor URI_VISITOR = new ImageUriVisitor();

    private String id;
    private String name;
    private String shortName;
    private Type type;
    private Category category;
    private String imageUri;
    private int drawable;
    private final int order;
    private final String fallback;
    private final int width;
    private final int height;
    private final boolean isSearchable;
    private final Representation xxxHdpiRepresentation;
    /**
     * A set, so repeated ascii forms given to the builder collapse to one.
     */
    private final Set<String> ascii = new HashSet<>();
    /**
     * LinkedHashMap keeps insertion order, so getSkinVariants lists the base emoji first, followed
     * by the variants in the order they were added; the map stays empty when the builder got no
     * variants.
     */
    private final Map<String, Emoji> skinVariants = new LinkedHashMap<>();

    private Emoji(Builder builder) {
        id = builder.id;
        name = builder.name;
        shortName = builder.shortName;
        type = builder.type;
        category = builder.category;
        imageUri = builder.imageUri;
        drawable = builder.drawable;
        order = builder.order;
        fallback = builder.fallback;
        width = builder.width;
        height = builder.height;
        ascii.addAll(builder.ascii);
        isSearchable = builder.isSearchable;
        // The large representation exists only when a high-density URI was given; its width and
        // height stay 0 if the builder never set them.
        if (builder.xxxHdpiImageUri != null) {
            xxxHdpiRepresentation = new Representation(builder.xxxHdpiImageUri,
                    builder.xxxHdpiWidth, builder.xxxHdpiHeight);
        } else {
            xxxHdpiRepresentation = null;
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public Type getType() {
        return type;
    }

    public Category getCategory() {
        return category;
    }

    public String getImageUri() {
        return imageUri;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getOrder() {
        return order;
    }

    public String getFallback() {
        return fallback;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Uri getImageUri(Context context) {
        return getImageUri(type, context, this);
    }

    /**
     * Dispatches on the type passed in, which need not be the emoji's own; the type must be
     * non-null because accept is called on it.
     */
    public static Uri getImageUri(Type type, Context context, Emoji emoji) {
        return type.accept(URI_VISITOR, new ImageUriVisitor.Param(context, emoji));
    }

    public Set<String> getAscii() {
        return Collections.unmodifiableSet(ascii);
    }

    /**
     * Returns a fresh read-only snapshot, so callers cannot alter the map; for base X with
     * variants A and B it gives [X, A, B].
     */
    public List<Emoji> getSkinVariants() {
        return Collections.unmodifiableList(new ArrayList<>(skinVariants.values()));
    }

    /**
     * True only when the builder received at least one variant, because the base emoji is never
     * added to the map on its own.
     */
    public boolean hasSkinVariants() {
        return !skinVariants.isEmpty();
    }

    public boolean isSearchable() {
        return isSearchable;
    }

    @Nullable
    public Representation getLargeRepresentation() {
        return xxxHdpiRepresentation;
    }

    @Override public String toString() {
        return "Emoji{" +
                "id='" + id + '\'' +
                '}';
    }

    /**
     * Keyed by id, so passing the base emoji's own id returns the base emoji; an unknown id gives
     * null.
     */
    public Emoji getSkinVariantById(String skinTone) {
        return skinVariants.get(skinTone);
    }

    public static class Builder {
        private String id;
        private String name;
        private String shortName;
        private Type type;
        private Category category;
        private String imageUri;
        private String xxxHdpiImageUri;
        private int drawable;
        private int order;
        private String fallback;
        private int width;
        private int xxxHdpiWidth;
        private int height;
        private int xxxHdpiHeight;
        private final Set<String> ascii = new HashSet<>();
        private final List<Emoji> skinVariants = new ArrayList<>();
        /**
         * Unset fields keep Java defaults: null for strings and types, 0 for numbers, and false
         * here.
         */
        private boolean isSearchable;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder shortName(String shortName) {
            this.shortName = shortName;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder category(Category category) {
            this.category = category;
            return this;
        }

        public Builder imageUri(String imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Builder xxxHdpiImageUri(String xxxHdpiImageUri) {
            this.xxxHdpiImageUri = xxxHdpiImageUri;
            return this;
        }

        public Builder drawable(int drawableId) {
            this.drawable = drawableId;
            return this;
        }

        public Builder order(int order) {
            this.order = order;
            return this;
        }

        public Builder fallback(String fallback) {
            this.fallback = fallback;
            return this;
        }

        public Builder width(int w) {
            this.width = w;
            return this;
        }

        public Builder xxxHdpiWidth(int w) {
            this.xxxHdpiWidth = w;
            return this;
        }

        public Builder height(int h) {
            this.height = h;
            return this;
        }

        public Builder xxxHdpiHeight(int xxxHdpiHeight) {
            this.xxxHdpiHeight = xxxHdpiHeight;
            return this;
        }

        public Builder ascii(String ascii) {
            this.ascii.add(ascii);
            return this;
        }

        public Builder skinVariant(Emoji skinVariant) {
            this.skinVariants.add(skinVariant);
            return this;
        }

        public Builder searchable(boolean isSearchable) {
            this.isSearchable = isSearchable;
            return this;
        }

        /**
         * Variants are copied into the result's map only here, after construction; a variant whose
         * id matches an earlier entry replaces that value but keeps the entry's position.
         */
        public Emoji createEmoji() {
            Emoji result = new Emoji(this);
            if (!skinVariants.isEmpty()) {
                result.skinVariants.put(result.getId(), result);
                for (Emoji skinVariant : skinVariants) {
                    result.skinVariants.put(skinVariant.getId(), skinVariant);
                }
            }
            return result;
        }
    }

    /**
     * Image URI and pixel size of the emoji's high-density form, returned by
     * getLargeRepresentation.
     */
    public static class Representation {
        private final String imageUri;
        private final int width;
        private final int height;

        public Representation(String imageUri, int width, int height) {
            this.imageUri = imageUri;
            this.width = width;
            this.height = height;
        }

        public String getImageUri() {
            return imageUri;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override public String toString() {
            return String.format("Representation[uri=%s, w=%s, h=%s", imageUri, width, height);
        }
    }
}
