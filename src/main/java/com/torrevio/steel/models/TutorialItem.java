/*
 * Holds one tutorial page. The type field is meant to hold one of the constants declared here, but
 * nothing enforces that. The constants start at 1, so the default int value 0 matches none of
 * them.
 */
package com.torrevio.steel.models;

public class TutorialItem {
    public static final int TutorialItemTypeNone = 1;
    public static final int TutorialItemTypeFirstPage = 2;
    public static final int TutorialItemTypeDescPage = 3;
    public static final int TutorialItemTypeLogin = 4;
    public static final int TutorialItemTypeWelcome = 5;
    public static final int TutorialItemTypeWelcomeLogin = 6;
    public String title;
    public String description;
    public String image;
    public String image_4;
    public int type;
}
