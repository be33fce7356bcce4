/*
 * Writes a Boolean as the integer 1 for true and 0 for both false and null. Null is therefore
 * never written, and the paired deserializer reads it back as false.
 */
package com.torrevio.steel.network.adapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanTypeSerializerAdapter implements JsonSerializer<Boolean> {
    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        int value = 0;
        if (src != null && src) {
            value = 1;
        }
        return new JsonPrimitive(value);
    }
}
