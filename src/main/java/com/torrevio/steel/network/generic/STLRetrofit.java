/*
 * Builds and caches one Retrofit implementation of STLRetrofitInterface for the whole process. It
 * is configured with a Gson converter for the app's date and Realm types, a scalars converter,
 * 40-second timeouts and a JSON content-type header on every request. The base URL is read from
 * STLFacade only when the client is built, so after the API domain changes, invalidate must be
 * called for the next getClient to use it. ApiLogger pretty-prints logged JSON arrays, but it only
 * receives output if the logging level is raised.
 */
package com.torrevio.steel.network.generic;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.adapters.DateTimeTypeDeserializerAdapter;
import com.torrevio.steel.network.adapters.DateTimeTypeSerializerAdapter;
import com.torrevio.steel.network.adapters.RealmStringConverter;
import com.torrevio.steel.network.models.RealmString;
import com.torrevio.steel.utilities.GsonFieldExclusionStrategy;
import com.torrevio.steel.utilities.LogHelperFacade;

import hirondelle.date4j.DateTime;

import io.realm.RealmList;

import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class STLRetrofit {
    private static final String TAG = STLRetrofit.class.getSimpleName();
    private static STLRetrofit INSTANCE;
    private static STLRetrofitInterface client;

    private static STLRetrofit getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new STLRetrofit();
        }
        return INSTANCE;
    }

    /**
     * Returns the cached client; a new one, with a freshly read base URL, is built only when none
     * exists, which is also the case after invalidate.
     */
    public static STLRetrofitInterface getClient() {
        if (client == null) {
            client = new Retrofit.Builder()
                .addConverterFactory(createGsonConverter())
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(STLFacade.getInstance().getApiDomain())
                .client(createLoggingInterceptor())
                .build()
                .create(STLRetrofitInterface.class);
        }
        return client;
    }

    private static Converter.Factory createGsonConverter() {
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        builder.registerTypeAdapter(DateTime.class, new DateTimeTypeSerializerAdapter());
        builder.registerTypeAdapter(DateTime.class, new DateTimeTypeDeserializerAdapter());
        builder.registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(), new RealmStringConverter());
        // Fields marked private, transient or static are skipped when reading and writing JSON, so
        // model fields must be non-private to be mapped; the custom strategy can exclude further
        // fields.
        builder.excludeFieldsWithModifiers(Modifier.PRIVATE, Modifier.TRANSIENT, Modifier.STATIC);
        builder.setExclusionStrategies(new GsonFieldExclusionStrategy());
        final Gson gson = builder.create();
        return GsonConverterFactory.create(gson);
    }

    private static OkHttpClient createLoggingInterceptor() {
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new ApiLogger());
        // With level NONE the interceptor passes requests through and ApiLogger is never called;
        // raise the level to see traffic.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addNetworkInterceptor(chain -> {
                Request original = chain.request();

                //Adding header content type
                final Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.header("Content-Type", "application/json");

                final Request request = requestBuilder.build();
                return chain.proceed(request);
            })
            .build();
    }

    /**
     * Drops the cached client so the next getClient builds one again, picking up a changed API
     * domain or configuration.
     */
    public static void invalidate() {
        LogHelperFacade.i(TAG, "*** STLRetrofit invalidating... ***");
        client = null;
    }

    private static class ApiLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String s) {
            // Only lines starting with a bracket are tried as JSON arrays; a body [1,2] is logged
            // as four lines, namely [, 1 with a comma, 2, and ], between the start and end
            // markers.
            if (s.startsWith("[")) {
                try {
                    String json = new GsonBuilder().setPrettyPrinting().create()
                        .toJson(JsonParser.parseString(s));
                    String[] lines = json.split("\n");
                    LogHelperFacade.d("ApiLogger", "*** JSON START ***");
                    for (String l : lines) {
                        LogHelperFacade.d("ApiLogger", l);
                    }
                    LogHelperFacade.d("ApiLogger", "*** JSON END ***");
                } catch (JsonSyntaxException ignore) {
                    LogHelperFacade.d("ApiLogger", s);
                }

            } else {
                LogHelperFacade.d("ApiLogger", s);
            }
        }
    }
}
