/*
 * Carries the sixteen per-event notification switches exchanged with the server, one boolean per
 * hyphenated JSON key such as share-group or comment-contentcreator. Gson fills the fields by key,
 * the constructor fills them by position for code that builds a payload itself, and the getters
 * return each flag unchanged. equals, hashCode and toString each walk all sixteen flags in the
 * same fixed order. Adding a flag therefore means changing the field list, the constructor, a
 * getter and all three of those methods together.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * The fields are not final, unlike in RestNotificationSettings, but nothing in this class writes
 * them outside the constructor.
 */
public class RestNotificationSettingsDetails {

    @SerializedName("share")
    private boolean isShareChecked;
    @SerializedName("share-group")
    private boolean isShareGroupChecked;
    @SerializedName("mention-page")
    private boolean isMentionPageChecked;
    @SerializedName("mention-blogpost")
    private boolean isMentionBlogPostChecked;
    @SerializedName("mention-comment")
    private boolean isMentionCommentChecked;
    @SerializedName("comment")
    private boolean isCommentChecked;
    @SerializedName("comment-reply")
    private boolean isCommentReplyChecked;
    @SerializedName("comment-contentcreator")
    private boolean isCommentContentCreatorChecked;
    @SerializedName("task-assign")
    private boolean isTaskAssignChecked;
    @SerializedName("create-page")
    private boolean isCreatePageChecked;
    @SerializedName("create-blogpost")
    private boolean isCreateBlogPostChecked;
    @SerializedName("like-page")
    private boolean isLikePageChecked;
    @SerializedName("like-blogpost")
    private boolean isLikeBlogPostChecked;
    @SerializedName("like-comment")
    private boolean isLikeCommentChecked;
    @SerializedName("edit-page")
    private boolean isEditPageChecked;
    @SerializedName("edit-blogpost")
    private boolean isEditBlogPostChecked;

    /**
     * All sixteen parameters are booleans taken by position in field order, so the compiler cannot
     * catch two swapped arguments. For example, passing true then false turns on share and leaves
     * share-group off.
     */
    public RestNotificationSettingsDetails(boolean isShareChecked, boolean isShareGroupChecked,
                                           boolean isMentionPageChecked, boolean isMentionBlogPostChecked,
                                           boolean isMentionCommentChecked, boolean isCommentChecked,
                                           boolean isCommentReplyChecked, boolean isCommentContentCreatorChecked,
                                           boolean isTaskAssignChecked, boolean isCreatePageChecked,
                                           boolean isCreateBlogPostChecked, boolean isLikePageChecked,
                                           boolean isLikeBlogPostChecked, boolean isLikeCommentChecked,
                                           boolean isEditPageChecked, boolean isEditBlogPostChecked) {
        this.isShareChecked = isShareChecked;
        this.isShareGroupChecked = isShareGroupChecked;
        this.isMentionPageChecked = isMentionPageChecked;
        this.isMentionBlogPostChecked = isMentionBlogPostChecked;
        this.isMentionCommentChecked = isMentionCommentChecked;
        this.isCommentChecked = isCommentChecked;
        this.isCommentReplyChecked = isCommentReplyChecked;
        this.isCommentContentCreatorChecked = isCommentContentCreatorChecked;
        this.isTaskAssignChecked = isTaskAssignChecked;
        this.isCreatePageChecked = isCreatePageChecked;
        this.isCreateBlogPostChecked = isCreateBlogPostChecked;
        this.isLikePageChecked = isLikePageChecked;
        this.isLikeBlogPostChecked = isLikeBlogPostChecked;
        this.isLikeCommentChecked = isLikeCommentChecked;
        this.isEditPageChecked = isEditPageChecked;
        this.isEditBlogPostChecked = isEditBlogPostChecked;
    }


    /**
     * There are no setters, so a flag stays fixed once the constructor or Gson has filled it.
     */
    public boolean isShareChecked() {
        return isShareChecked;
    }

    public boolean isShareGroupChecked() {
        return isShareGroupChecked;
    }

    public boolean isMentionPageChecked() {
        return isMentionPageChecked;
    }

    public boolean isMentionBlogPostChecked() {
        return isMentionBlogPostChecked;
    }

    public boolean isMentionCommentChecked() {
        return isMentionCommentChecked;
    }

    public boolean isCommentChecked() {
        return isCommentChecked;
    }

    public boolean isCommentReplyChecked() {
        return isCommentReplyChecked;
    }

    public boolean isCommentContentCreatorChecked() {
        return isCommentContentCreatorChecked;
    }

    public boolean isTaskAssignChecked() {
        return isTaskAssignChecked;
    }

    public boolean isCreatePageChecked() {
        return isCreatePageChecked;
    }

    public boolean isCreateBlogPostChecked() {
        return isCreateBlogPostChecked;
    }

    public boolean isLikePageChecked() {
        return isLikePageChecked;
    }

    public boolean isLikeBlogPostChecked() {
        return isLikeBlogPostChecked;
    }

    public boolean isLikeCommentChecked() {
        return isLikeCommentChecked;
    }

    public boolean isEditPageChecked() {
        return isEditPageChecked;
    }

    public boolean isEditBlogPostChecked() {
        return isEditBlogPostChecked;
    }


    @Override
    public boolean equals(Object o) {
        // The exact class match via getClass means a subclass instance never equals a plain one.
        // After that, the first differing flag returns false, and only all sixteen matching
        // returns true.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RestNotificationSettingsDetails that = (RestNotificationSettingsDetails) o;

        // The flags are primitive booleans compared with !=, so no null handling is needed here.
        if (isShareChecked != that.isShareChecked) return false;
        if (isShareGroupChecked != that.isShareGroupChecked) return false;
        if (isMentionPageChecked != that.isMentionPageChecked) return false;
        if (isMentionBlogPostChecked != that.isMentionBlogPostChecked) return false;
        if (isMentionCommentChecked != that.isMentionCommentChecked) return false;
        if (isCommentChecked != that.isCommentChecked) return false;
        if (isCommentReplyChecked != that.isCommentReplyChecked) return false;
        if (isCommentContentCreatorChecked != that.isCommentContentCreatorChecked) return false;
        if (isTaskAssignChecked != that.isTaskAssignChecked) return false;
        if (isCreatePageChecked != that.isCreatePageChecked) return false;
        if (isCreateBlogPostChecked != that.isCreateBlogPostChecked) return false;
        if (isLikePageChecked != that.isLikePageChecked) return false;
        if (isLikeBlogPostChecked != that.isLikeBlogPostChecked) return false;
        if (isLikeCommentChecked != that.isLikeCommentChecked) return false;
        if (isEditPageChecked != that.isEditPageChecked) return false;
        return isEditBlogPostChecked == that.isEditBlogPostChecked;
    }

    @Override
    public int hashCode() {
        // Folds the flags into one int in field order: at each step the running total is
        // multiplied by 31, then 1 is added for true or 0 for false. For example, all false gives
        // 0, only edit-blogpost true gives 1, and only edit-page and edit-blogpost true gives
        // 31*1+1 = 32. Equal objects always hash equally because both methods read the same
        // sixteen fields.
        int result = (isShareChecked ? 1 : 0);
        result = 31 * result + (isShareGroupChecked ? 1 : 0);
        result = 31 * result + (isMentionPageChecked ? 1 : 0);
        result = 31 * result + (isMentionBlogPostChecked ? 1 : 0);
        result = 31 * result + (isMentionCommentChecked ? 1 : 0);
        result = 31 * result + (isCommentChecked ? 1 : 0);
        result = 31 * result + (isCommentReplyChecked ? 1 : 0);
        result = 31 * result + (isCommentContentCreatorChecked ? 1 : 0);
        result = 31 * result + (isTaskAssignChecked ? 1 : 0);
        result = 31 * result + (isCreatePageChecked ? 1 : 0);
        result = 31 * result + (isCreateBlogPostChecked ? 1 : 0);
        result = 31 * result + (isLikePageChecked ? 1 : 0);
        result = 31 * result + (isLikeBlogPostChecked ? 1 : 0);
        result = 31 * result + (isLikeCommentChecked ? 1 : 0);
        result = 31 * result + (isEditPageChecked ? 1 : 0);
        result = 31 * result + (isEditBlogPostChecked ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels use the Java field names, not the JSON keys, so isShareGroupChecked=true in a
        // log refers to the share-group key.
        return "RestNotificationSettingsDetails{" +
                "isShareChecked=" + isShareChecked +
                ", isShareGroupChecked=" + isShareGroupChecked +
                ", isMentionPageChecked=" + isMentionPageChecked +
                ", isMentionBlogPostChecked=" + isMentionBlogPostChecked +
                ", isMentionCommentChecked=" + isMentionCommentChecked +
                ", isCommentChecked=" + isCommentChecked +
                ", isCommentReplyChecked=" + isCommentReplyChecked +
                ", isCommentContentCreatorChecked=" + isCommentContentCreatorChecked +
                ", isTaskAssignChecked=" + isTaskAssignChecked +
                ", isCreatePageChecked=" + isCreatePageChecked +
                ", isCreateBlogPostChecked=" + isCreateBlogPostChecked +
                ", isLikePageChecked=" + isLikePageChecked +
                ", isLikeBlogPostChecked=" + isLikeBlogPostChecked +
                ", isLikeCommentChecked=" + isLikeCommentChecked +
                ", isEditPageChecked=" + isEditPageChecked +
                ", isEditBlogPostChecked=" + isEditBlogPostChecked +
                '}';
    }
}
