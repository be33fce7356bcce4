/*
 * Realm-stored wrapper around a badge list; getBadgesCallback returns this type.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Badges extends RealmObject {

    public RealmList<Badge> list;

}
