/*
 * Shared keys and codes for the selection flow: the preferences file name and keys, intent extra
 * keys, gender codes 1 and 2, and body-part codes 10 to 13.
 */
package com.fenrador.XRayHumanScan;

public class Constants {


    public static final String PREFS = "prefs";
    public static final String PREF_GENDER = "pref_rfokrfjr";
    public static final String PREF_BODY_PART ="prefbdpetfrmrkf,";

    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    public static final String EXTRA_GENDER = "extrfrmoezfj";

    /**
     * The activities use -1 to mean nothing selected, so no code here may be -1.
     */
    public static final int BODY_PART_CHEST = 10;
    public static final int BODY_PART_HEAD = 11;
    public static final int BODY_PART_LEFT_HAND = 12;
    public static final int BODY_PART_RIGHT_HAND = 13;
    public static final String EXTRA_BODY_PART = "extrrfjorefj";

}
