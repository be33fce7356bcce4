/*
 * Wrapper holding a list of Device objects, printed whole by toString.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;

public class Devices {

  public ArrayList<Device> list;

  @Override
  public String toString() {
    return "Devices{" +
        "list=" + list +
        '}';
  }
}
