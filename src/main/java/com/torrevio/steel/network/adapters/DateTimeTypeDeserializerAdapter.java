/*
 * Turns a JSON count of seconds since the epoch into a UTC DateTime by scaling it to milliseconds;
 * for example, 1500 becomes 1500000 ms. A non-numeric element makes getAsLong throw.
 */
package com.torrevio.steel.network.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Type;
import java.util.TimeZone;

public class DateTimeTypeDeserializerAdapter implements JsonDeserializer<DateTime>{

    @Override public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        DateTime dateTime = null;
        if (json != null) {
            long millis = json.getAsLong() * 1000;
            dateTime = DateTime.forInstant(millis, TimeZone.getTimeZone("UTC"));
        }
        return dateTime;
    }
}
