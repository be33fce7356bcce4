/*
 * Deprecated holder of file paths; the File constructor stores each file's getPath string in a new
 * list.
 */
package com.torrevio.steel.network.models;

import java.io.File;
import java.util.ArrayList;

@Deprecated
public class Files {

  private static final String TAG = Files.class.getSimpleName();

  public ArrayList<String> list;

  public Files() {
  }

  public Files(ArrayList<File> list) {
    this.list = new ArrayList<>();
    for (File file : list) {
      this.list.add(file.getPath());
    }
  }
}
