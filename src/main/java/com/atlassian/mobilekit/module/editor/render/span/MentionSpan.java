/*
 * Editor span for a user mention that holds the mention's id, text, access level and user type,
 * and reports clicks, removal and edits. Whether the mention is the logged-in user, and whether
 * the access level grants container access, are decided once in the constructor and handed to the
 * superclass. Clicks and removals are reported to the analytics tracker, and clicks are then
 * forwarded to the optional listener.
 */
package com.atlassian.mobilekit.module.editor.render.span;

import android.content.Context;
import android.view.View;

import com.atlassian.mobilekit.javaextensions.Predicate;
import com.atlassian.mobilekit.module.mentions.Mention;
import com.atlassian.mobilekit.module.mentions.MentionClickListener;
import com.atlassian.mobilekit.module.mentions.MentionsAnalyticsTracker;
import com.atlassian.mobilekit.module.mentions.R;
import com.atlassian.mobilekit.module.renderer.core.SpanLifecycle;

public class MentionSpan extends com.atlassian.mobilekit.module.atlaskit.staging.span.MentionSpan implements
    NonEditableSpan, SpanLifecycle {
    private final String id;
    private final String mention;
    private final MentionClickListener listener;
    private final Mention.AccessLevel accessLevel;
    private final String userType;
    private final Context context;
    private final MentionsAnalyticsTracker analyticsTracker;

    public MentionSpan(Context context, String id, String mention,
            Predicate<String> loggedInUserPredicate, Mention.AccessLevel accessLevel,
            String userType, MentionClickListener clickListener, MentionsAnalyticsTracker analyticsTracker) {
        // A null predicate counts as not the logged-in user.
        super(context, loggedInUserPredicate != null && loggedInUserPredicate.apply(id),
                Mention.hasAccessToContainer(accessLevel));
        this.context = context;
        this.id = id;
        this.mention = mention;
        if (loggedInUserPredicate != null && loggedInUserPredicate.apply(id));
        this.listener = clickListener;
        this.accessLevel = accessLevel;
        this.userType = userType;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onClick(View view) {
        // Tracking comes first and has no null check, so analyticsTracker must be non-null here
        // and in onRemoved. The listener is optional.
        analyticsTracker.trackMentionClicked(id, accessLevel);
        if (listener != null) {
            listener.onMentionClick(id, mention, accessLevel, view);
        }
    }

    public String getMentionId() {
        return id;
    }

    public String getMention() {
        return mention;
    }

    public String displayMention() {
        return getDisplayMentionString(getMention(), context);
    }

    public static String getDisplayMentionString(String mention, Context context) {
        // A null mention shows as "@" followed by the localized unknown-mention string.
        return mention == null? "@" + context.getString(R.string.mention_unknown): mention;
    }

    public Mention.AccessLevel getAccessLevel() {
        return accessLevel;
    }

    public String getUserType() {
        return userType;
    }

    @Override
    public String toString() {
        return displayMention();
    }

    // The span's text is the displayed mention followed by a zero-width space.
    @Override
    public boolean hasBeenEdited(CharSequence charSequence) {
        // Appending an empty string turns a null sequence into the text null instead of throwing.
        // For a mention @name, the span counts as unedited only while its text is exactly @name
        // plus the zero-width space.
        return !((charSequence+"").equals(displayMention() + "\u200b"));
    }

    @Override
    public void onRemoved() {
        analyticsTracker.trackMentionDeleted(id, accessLevel);
    }

    @Override
    public void onAdded() {}
}
