/*
 * Writes a DateTime as whole seconds since the epoch, reading it in UTC. Integer division drops
 * any fraction, so 1999 ms becomes 1. A null input returns null.
 */
package com.torrevio.steel.network.adapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Type;
import java.util.TimeZone;

public class DateTimeTypeSerializerAdapter implements JsonSerializer<DateTime> {
    @Override public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            return null;
        } else {
            long seconds = src.getMilliseconds(TimeZone.getTimeZone("UTC")) / 1000;
            return new JsonPrimitive(seconds);
        }

    }
}
