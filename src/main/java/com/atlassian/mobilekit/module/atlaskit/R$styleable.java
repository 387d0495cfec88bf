/*
 * Describes the attribute sets for the module's custom views. Each int[] lists attribute IDs, and
 * each Name_attr int is a position in the array of the same name, used to index a TypedArray read
 * with that array. Each array is in ascending order, and an index constant is valid only for its
 * own array.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$styleable {
    /**
     * avatarSize is index 0 in AvatarGroup, AvatarView, PresenceView and StatusView. Each of those
     * arrays starts with 2130968672, so the same attribute lands in slot 0 in all four.
     */
    public static final int AvatarGroup_avatarSize = 0;
    public static final int AvatarGroup_enableTooltip = 2;
    public static final int AvatarGroup_maxAvatars = 3;
    public static final int AvatarView_avatarSize = 0;
    public static final int AvatarView_borderColor = 1;
    public static final int AvatarView_image = 2;
    public static final int BadgeView_badgeAppearance = 0;
    public static final int BadgeView_badgeMax = 1;
    public static final int BadgeView_badgeValue = 2;
    public static final int BadgeView_showDot = 3;
    public static final int Button_buttonAppearance = 0;
    public static final int Button_buttonType = 1;
    public static final int LozengeView_lozengeAppearance = 0;
    public static final int LozengeView_multiline = 1;
    public static final int LozengeView_size = 2;
    public static final int MaxSizeListPopUpWindow_maxItems = 0;
    public static final int PresenceView_avatarSize = 0;
    public static final int PresenceView_presence = 1;
    public static final int StatusView_avatarSize = 0;
    public static final int StatusView_status = 1;
    /**
     * TextField indices 0 to 2 point at the first three, much smaller entries (16843087, 16843091,
     * 16843296), which sort before the module's own attributes. Inserting an ID into the array
     * shifts every index after it.
     */
    public static final int TextField_android_inputType = 2;
    public static final int TextField_android_maxLines = 1;
    public static final int TextField_android_text = 0;
    public static final int TextField_footerText = 3;
    public static final int TextField_invalidMessage = 4;
    public static final int TextField_isInvalid = 5;
    public static final int TextField_isLabelHidden = 6;
    public static final int TextField_maxLength = 7;
    /**
     * Because these are compile-time constants, code that references an index or an array entry
     * keeps the copied value, so an array and its index constants must change together.
     */
    public static final int[] AvatarGroup = {2130968672, 2130968705, 2130969004, 2130969323};
    public static final int[] AvatarView = {2130968672, 2130968705, 2130969126};
    public static final int[] BadgeView = {2130968684, 2130968686, 2130968689, 2130969578};
    public static final int[] Button = {2130968727, 2130968788};
    public static final int[] LozengeView = {2130969291, 2130969366, 2130969596};
    public static final int[] MaxSizeListPopUpWindow = {2130969328};
    public static final int[] PresenceView = {2130968672, 2130969435};
    public static final int[] StatusView = {2130968672, 2130969621};
    public static final int[] TextField = {16843087, 16843091, 16843296, 2130969083, 2130969138, 2130969140, 2130969141, 2130969329};
}
