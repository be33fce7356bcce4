/*
 * A menu entry subtype that adds no fields or behaviour of its own.
 */
package com.torrevio.steel.models;

public class MenuItemSpace extends MenuItem {

}
