/*
 * Holds one page of usage entries, together with a total count and the next page number.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;

public class LogUsages {

	public Integer total_count;
	public ArrayList<LogUsage> list;
	public Integer next_page;
}
