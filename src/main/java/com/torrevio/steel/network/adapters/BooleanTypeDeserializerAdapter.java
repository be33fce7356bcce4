/*
 * Reads a JSON number as a Boolean: 0 gives false, 1 gives true, and any other integer, such as 2,
 * gives null rather than an error. getAsInt throws if the element cannot be read as an int.
 */
package com.torrevio.steel.network.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanTypeDeserializerAdapter implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Boolean result = null;
        int value = json.getAsInt();
        if (value == 0) {
            result = false;
        } else if (value == 1) {
            result = true;
        }
        return result;
    }
}
