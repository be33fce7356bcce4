/*
 * A recorded usage entry with its user, usage type and insert time, sortable newest first.
 */
package com.torrevio.steel.network.models;

public class LogUsage implements Comparable<LogUsage>{

	public String id; 
	public Boolean anonymous;
	public Long insert_time;
	public Integer usage_type;
	public User user;

	public String privilege_id;
	@Override
	public int compareTo(LogUsage another) {
		// Orders by descending insert_time, so a later time sorts earlier. Both insert_time values
		// must be non-null, because the comparison unboxes them.
		return another.insert_time < this.insert_time ? -1 : another.insert_time.equals(this.insert_time) ? 0 : 1;
	}
}
