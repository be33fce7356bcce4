/*
 * Holds shared constants: six string action keys and one notification id, each in a nested
 * interface, where fields are implicitly public, static and final even without those modifiers.
 */
package com.torrevio.ble.services;

public class ServicesConsts {
    public interface ACTION {
        public static String MAIN_ACTION = "main";
        public static String PREV_ACTION = "prev";
        public static String PLAY_PAUSE_ACTION = "play_pause";
        public static String NEXT_ACTION = "next";
        public static String STARTFOREGROUND_ACTION = "startforeground";
        public static String STOPFOREGROUND_ACTION = "stopforeground";
    }


    public interface NOTIFICATION_ID {
        public static int FOREGROUND_SERVICE = 101;
    }
}
