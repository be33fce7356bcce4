/*
 * Names ArrayList<GuideItem> as its own type, adding no behaviour of its own.
 */
package com.torrevio.steel.viewmodels;

import java.util.ArrayList;

public class GuideItems extends ArrayList<GuideItem> {
}
