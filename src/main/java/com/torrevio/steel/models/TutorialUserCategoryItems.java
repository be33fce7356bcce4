/*
 * Gives a list of user category entries its own type name, adding no members.
 */
package com.torrevio.steel.models;

import java.util.ArrayList;

public class TutorialUserCategoryItems extends ArrayList<TutorialUserCategoryItem> {

}
