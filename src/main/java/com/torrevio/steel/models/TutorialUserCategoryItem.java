/*
 * Plain holder of a title, description and image string for one user category.
 */
package com.torrevio.steel.models;

public class TutorialUserCategoryItem {
    public String title;
    public String description;
    public String image;
}
