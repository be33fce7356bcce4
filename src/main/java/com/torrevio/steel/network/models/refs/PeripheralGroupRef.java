/*
 * Group reference that Realm persists and Android can pass between components as a Parcelable.
 * Only id, name, tag and user_id cross the parcel; privileges do not, so an unparcelled copy
 * starts with a null list. That list is created lazily the first time getPrivileges is called.
 */
package com.torrevio.steel.network.models.refs;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrevio.steel.network.models.Privilege;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;

import java.util.List;

public class PeripheralGroupRef extends RealmObject implements Parcelable {
    private static final String TAG_NAME = "PeripheralGroupRef";
    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the exact order
     * writeToParcel writes them.
     */
    public static final Creator<PeripheralGroupRef> CREATOR = new Creator<PeripheralGroupRef>() {
        @Override
        public PeripheralGroupRef createFromParcel(Parcel in) {
            return new PeripheralGroupRef(in);
        }

        @Override
        public PeripheralGroupRef[] newArray(int size) {
            return new PeripheralGroupRef[size];
        }
    };

    /**
     * Both id and name are indexed, which speeds Realm queries that filter on either field.
     */
    @Index
    public Integer id;
    @Index
    public String name;
    public String tag;
    public int user_id;
    protected RealmList<Privilege> privileges;

    public PeripheralGroupRef() {
        privileges = null;
    }

    /**
     * Reads must follow writeToParcel's order exactly; reordering either side shifts every later
     * field to the wrong value.
     */
    protected PeripheralGroupRef(Parcel in) {
        privileges = null;
        // A zero presence byte means the id was null, so nothing further is read for it.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        tag = in.readString();
        user_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte goes first so a null id survives the round trip; id 7 writes bytes 1
        // then 7, while null writes a lone 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(tag);
        dest.writeInt(user_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Creates and keeps an empty list on first access, so callers never get null and can add to
     * the returned list directly.
     */
    public List<Privilege> getPrivileges() {
        if (privileges == null) {
            privileges = new RealmList<>();
        }
        return privileges;
    }
}
