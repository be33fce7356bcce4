/*
 * Loads model files from app-private storage, decrypting them first when an account password
 * exists, and deletes such files by name. Reading goes file to text, then optional AES decryption
 * keyed by the password, then Gson with DateTime adapters and the shared field exclusion rules.
 */
package com.torrevio.steel.utilities;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.adapters.DateTimeTypeDeserializerAdapter;
import com.torrevio.steel.network.adapters.DateTimeTypeSerializerAdapter;

import hirondelle.date4j.DateTime;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Modifier;

public class FileUtils
{
    private final static String TAG = FileUtils.class.getSimpleName();

    /**
     * Joins lines with no separator, so "a\nb" becomes "ab"; the caller owns and closes the
     * stream.
     */
    public static String convertStreamToString(FileInputStream fis) throws Exception
    {
        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader reader = new BufferedReader(isr);
        StringBuilder sb = new StringBuilder();
        String line = null;

        while ((line = reader.readLine()) != null)
        {
            sb.append(line);
        }

        return sb.toString();
    }

    public static <T> T readFile(Context context, String fileName, Class<T> classOfObject)
    {
        try
        {
            // The password picks the format: with null the file is parsed as plain JSON, otherwise
            // the text is taken as Base64 ciphertext and decrypted with a key derived from it.
            String password = STLFacade.getInstance().getAccountPassword();

            FileInputStream fis = context.openFileInput(fileName);
            String txt;
            try
            {
                txt = convertStreamToString(fis);
            }
            finally
            {
                fis.close();
            }

            String plainData = txt;

            if(password != null)
            {
                AESUtilities aesUtilities = new AESUtilities(password);
                // decrypt returns null on failure, and Gson returns null for null input, so a
                // wrong password ends in a null result without an exception.
                plainData = aesUtilities.decrypt(txt);
            }

            Gson gson = initializeGson();

            T o = gson.fromJson(plainData, classOfObject);

            return o;
        }

        catch (Exception e)
        {
            // Any failure, including a missing file, is logged and returns null.
            LogHelperFacade.e(TAG,  "FATAL EXCEPTION: readModelFromFile exception: " + e.getMessage() + " " + classOfObject);
            return null;
        }
    }

    public static boolean deleteModelFile(Context context, String fileName)
    {
        if(fileName == null)
        {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: null file");
            return false;
        }

        boolean deleted = context.deleteFile(fileName);

        if(deleted == false)
        {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: file " + fileName + " NOT DELETED");
        }

        return deleted;
    }

    /**
     * excludeFieldsWithModifiers replaces Gson's default exclusion of static and transient fields,
     * so here private and transient fields are skipped.
     */
    private static Gson initializeGson()
    {
        return new GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapter(DateTime.class, new DateTimeTypeSerializerAdapter())
                .registerTypeAdapter(DateTime.class, new DateTimeTypeDeserializerAdapter())
                .excludeFieldsWithModifiers(Modifier.PRIVATE, Modifier.TRANSIENT)
                .setExclusionStrategies(new GsonFieldExclusionStrategy())
                .create();
    }

}
