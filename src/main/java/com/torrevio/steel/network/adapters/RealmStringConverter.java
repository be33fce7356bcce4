/*
 * Converts between a RealmList of RealmString wrappers and a JSON array, so a Realm model can
 * store a list of strings. Serializing hands each wrapper to Gson's context. Deserializing reads
 * each array element as a String and wraps it in a new RealmString.
 */
package com.torrevio.steel.network.adapters;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.torrevio.steel.network.models.RealmString;

import io.realm.RealmList;

import java.lang.reflect.Type;

public class RealmStringConverter implements JsonSerializer<RealmList<RealmString>>, JsonDeserializer<RealmList<RealmString>> {

    @Override public JsonElement serialize(RealmList<RealmString> src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray jsonArray = new JsonArray();
        for (RealmString realmString : src) {
            jsonArray.add(context.serialize(realmString));
        }
        return jsonArray;
    }

    @Override public RealmList<RealmString> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmList<RealmString> realmList = new RealmList<>();
        // getAsJsonArray throws IllegalStateException when the element is not an array, so a lone
        // string or object is rejected rather than wrapped.
        JsonArray jsonArray = json.getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            String value = context.deserialize(jsonElement, String.class);
            realmList.add(new RealmString(value));
        }
        return realmList;
    }
}
