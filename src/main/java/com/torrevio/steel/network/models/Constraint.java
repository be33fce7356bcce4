/*
 * Realm-stored rule that pairs a field name with a list of string values; Realm needs the no-arg
 * constructor.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Constraint extends RealmObject {

    public String field;
    public RealmList<String> values;

    public Constraint() {
    }

    public Constraint(String field, RealmList<String> values) {
        this.field = field;
        this.values = values;
    }
}
