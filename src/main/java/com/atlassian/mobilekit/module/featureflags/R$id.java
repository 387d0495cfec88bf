/*
 * Integer ID constants for the views and the save entry that the feature-flag screens look up. The
 * values are resource IDs with no meaning as numbers, so code should use these names.
 */
package com.atlassian.mobilekit.module.featureflags;

public final class R$id {
   public static final int ffDescription = 2131427831;
   public static final int ffKey = 2131427832;
   public static final int ffReason = 2131427833;
   public static final int ffReasonExplanation = 2131427834;
   public static final int ffReset = 2131427835;
   public static final int ffType = 2131427836;
   public static final int ffValue = 2131427837;
   public static final int recyclerView = 2131428189;
   public static final int rootView = 2131428222;
   public static final int save = 2131428227;
}
