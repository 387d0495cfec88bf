/*
 * Holds int handles for color resources, which Android resolves to real colors at run time; the
 * ints themselves are IDs, not color values. Each name pairs a letter prefix with a number, and
 * IDs follow the text order of the names rather than the numeric order of the suffix.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$color {
    /**
     * Text order puts B50 (2131099653) after B400 (2131099652) and B500 before B75, so an ID's
     * size says nothing about the number in the name. Always look colors up by name.
     */
    public static final int B100 = 2131099648;
    public static final int B400 = 2131099652;
    public static final int B50 = 2131099653;
    public static final int B500 = 2131099654;
    public static final int B75 = 2131099655;
    public static final int G100 = 2131099694;
    public static final int G200 = 2131099695;
    public static final int G400 = 2131099697;
    public static final int G50 = 2131099698;
    public static final int G500 = 2131099699;
    public static final int G75 = 2131099700;
    /**
     * N0 sorts before N10 and N20 because '0' precedes '1' and '2' as a character, giving
     * 2131099701, 2131099703 and 2131099707.
     */
    public static final int N0 = 2131099701;
    public static final int N10 = 2131099703;
    public static final int N20 = 2131099707;
    public static final int N30 = 2131099711;
    public static final int N400 = 2131099716;
    public static final int N500 = 2131099720;
    public static final int N600 = 2131099724;
    public static final int N700 = 2131099728;
    public static final int N800 = 2131099732;
    public static final int P100 = 2131099739;
    public static final int P400 = 2131099742;
    public static final int P50 = 2131099743;
    public static final int P500 = 2131099744;
    public static final int P75 = 2131099745;
    public static final int R100 = 2131099746;
    public static final int R300 = 2131099748;
    public static final int R400 = 2131099749;
    public static final int R50 = 2131099750;
    public static final int R500 = 2131099751;
    public static final int R75 = 2131099752;
    public static final int T100 = 2131099753;
    public static final int T200 = 2131099754;
    public static final int T300 = 2131099755;
    public static final int T400 = 2131099756;
    public static final int T50 = 2131099757;
    public static final int T500 = 2131099758;
    public static final int T75 = 2131099759;
    public static final int Y100 = 2131099760;
    public static final int Y200 = 2131099761;
    public static final int Y300 = 2131099762;
    public static final int Y400 = 2131099763;
    public static final int Y50 = 2131099764;
    public static final int Y500 = 2131099765;
    public static final int Y75 = 2131099766;
}
