/*
 * Wraps one shared Gson instance for turning objects into JSON and back, including turning JSON
 * arrays into typed lists.
 */
package com.dorronix.manmachine.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    private static Gson sGson = new Gson();

    public static String obj2Json(Object t) {
        return sGson.toJson(t);
    }

    public static <T> T json2Obj(String json, final Class<T> classOfT) {
        return sGson.fromJson(json, classOfT);
    }


    /**
     * The input must be a top-level JSON array, else getAsJsonArray throws. Each element is
     * converted with the concrete classOfT, which keeps an element type that a List<T> class
     * literal would lose to erasure.
     */
    public static <T> List<T> json2List(String jsonWithoutRoot, Class<T> classOfT) {
        List<T> objs = new ArrayList<>();
        JsonElement root = new JsonParser().parse(jsonWithoutRoot);
        for (JsonElement element : root.getAsJsonArray()) {
            objs.add(sGson.fromJson(element, classOfT));
        }
        return objs;
    }
}
