/*
 * Gson exclusion rule that skips no class and keeps every field except serialVersionUID fields.
 * Only the first such field it is asked about is kept; every later field with that name is
 * skipped.
 */
package com.torrevio.steel.utilities;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class GsonFieldExclusionStrategy implements ExclusionStrategy
{
    /**
     * Per-instance state, so each new strategy starts counting again.
     */
    private int serialVersionUIDCounter = 0;

    public boolean shouldSkipClass(Class<?> clazz)
    {
        return false;
    }

    public boolean shouldSkipField(FieldAttributes field)
    {
        if("serialVersionUID".equals(field.getName()))
        {
            if(serialVersionUIDCounter == 1)
                return true;
            else
                serialVersionUIDCounter++;
        }

        return false;
    }
}
