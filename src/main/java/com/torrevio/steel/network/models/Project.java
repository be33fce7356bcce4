/*
 * Realm-stored project record keyed by id, holding a name, an insert time and an API key pair,
 * with getId as its one accessor.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("unused")
public class Project extends RealmObject
{
	private static final String TAG = Project.class.getSimpleName();

	@PrimaryKey
	public Integer id;
	public String name;
	public Integer insert_time;
	public String api_key;
	public String api_secret;

	public Integer getId()
	{
		return this.id;
	}
}
