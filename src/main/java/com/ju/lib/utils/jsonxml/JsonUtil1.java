/*
 * Parses JSON from a Reader into the requested type, reusing one static Gson instance for every
 * call.
 */
package com.ju.lib.utils.jsonxml;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Json解析工具类<br>
 * <p>
 * 基于Gson<br>
 */
public class JsonUtil1 {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(Reader json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }
}
