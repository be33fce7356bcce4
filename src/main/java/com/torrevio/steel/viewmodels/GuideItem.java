/*
 * Plain data holder with three public string fields: title, description and image.
 */
package com.torrevio.steel.viewmodels;

@SuppressWarnings("ALL")
public class GuideItem {
    public String title;
    public String description;
    public String image;
}
