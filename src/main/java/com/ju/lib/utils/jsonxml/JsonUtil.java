package com.ju.lib.utils.jsonxml;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.ju.lib.utils.log.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Json解析/组装工具类<br>
 * <p>
 * 基于Jackson<br>
 *
 */
public class JsonUtil {
    /**
     * Null input returns null without calling LoganSquare. A null result can therefore mean
     * bad input or a failed parse, and callers cannot tell them apart.
     */
    private static final String TAG = JsonUtil.class.getSimpleName();

    /**
     * Parse a JSON String into a class<br>
     * 将JSON中的内容以指定的类进行解析<br>
     *
     * @param jsonStream
     * @param jsonObjectClass
     * @param <E>
     * @return
     */
    public static <E> E parse(InputStream jsonStream, Class<E> jsonObjectClass) {

        if (null == jsonStream || null == jsonObjectClass) {
            return null;
        }

        // Only IOException is caught. Runtime exceptions thrown by LoganSquare reach the caller.
        try {
            return LoganSquare.parse(jsonStream, jsonObjectClass);
        } catch (IOException e) {
            e.printStackTrace();
            // Every parse overload logs this same message and the JSON_FILTER code, so the log
            // line does not show which overload failed.
            LogUtil.e(TAG, "JSONException parseFilterData",
                    DataJsonFailCode.JSON_FILTER, e);
        }
        return null;
    }

    /**
     * Parse a JSON String into a class<br>
     * 将JSON中的内容以指定的类进行解析<br>
     *
     * @param jsonString
     * @param jsonObjectClass
     * @return
     */
    public static <E> E parse(String jsonString, Class<E> jsonObjectClass) {

        if (null == jsonString || null == jsonObjectClass) {
            return null;
        }

        try {
            return LoganSquare.parse(jsonString, jsonObjectClass);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "JSONException parseFilterData",
                    DataJsonFailCode.JSON_FILTER, e);
        }
        return null;
    }

    /**
     * Parse a JSON List String into a List by class<br>
     * 将JSON List中的内容以指定的类进行解析<br>
     *
     * @param jsonString
     * @param jsonObjectClass
     * @return
     */
    public static <E> List<E> parseList(String jsonString, Class<E> jsonObjectClass) {

        if (null == jsonString || null == jsonObjectClass) {
            return null;
        }

        try {
            // Each item is parsed with the mapper for jsonObjectClass, so E must have a
            // LoganSquare mapper.
            return LoganSquare.parseList(jsonString, jsonObjectClass);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "JSONException parseFilterData",
                    DataJsonFailCode.JSON_FILTER, e);
        }
        return null;
    }

    /**
     * Parse a JSON String into a class<br>
     * 将JSON中的内容以指定的类进行解析<br>
     *
     * @param jsonString
     * @param jsonObjectClass
     * @return
     */
    public static <E> Map<String, E> parseMap(String jsonString, Class<E> jsonObjectClass) {

        if (null == jsonString || null == jsonObjectClass) {
            return null;
        }

        try {
            // Keys stay strings, and each value is parsed as E.
            return LoganSquare.parseMap(jsonString, jsonObjectClass);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "JSONException parseFilterData",
                    DataJsonFailCode.JSON_FILTER, e);
        }
        return null;
    }

    /**
     * Parse JSON String of generics<br>
     * 将JSON中的内容以指定的泛型进行解析<br>
     *
     * @param jsonString
     * @param jsonObjectType e.g. LoganSquare.parse(jsonString, new ParameterizedType<MyClass>() {});
     *                       or LoganSquare.parseList(jsonString, new ParameterizedType<List<MyClass>>() {});
     * @param <E>
     * @return
     */
    public static <E> E parse(String jsonString, ParameterizedType<E> jsonObjectType) {

        if (null == jsonString || null == jsonObjectType) {
            return null;
        }

        try {
            // The generic arguments come from jsonObjectType. That is how List or Map element
            // types survive erasure here.
            return LoganSquare.parse(jsonString, jsonObjectType);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "JSONException parseFilterData",
                    DataJsonFailCode.JSON_FILTER, e);
        }
        return null;
    }

    /**
     * Serialize a class into JSON String<br>
     * 将指定的类进行序列化为JSON String<br>
     *
     * @param jsonObject
     * @param <E>
     * @return
     */
    public static <E> String serialize(E jsonObject) {

        if (null == jsonObject) {
            return null;
        }

        // This overload turns both IOException and NullPointerException from the mapper into null.
        // The other serialize overloads catch only IOException.
        try {
            return LoganSquare.serialize(jsonObject);
        } catch (IOException e) {
            // Serialize failures only print the stack trace. Unlike parse, they send nothing to
            // LogUtil.
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serialize a List by class into JSON String<br>
     * 将指定List<Class>对象进行序列化为JSON String<br>
     *
     * @param jsonObjects
     * @param jsonObjectClass
     * @return
     */
    public static <E> String serialize(List<E> jsonObjects, Class<E> jsonObjectClass) {

        // An empty list passes this check and is handed to LoganSquare as-is.
        if (null == jsonObjects || null == jsonObjectClass) {
            return null;
        }

        try {
            return LoganSquare.serialize(jsonObjects, jsonObjectClass);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serialize a Map by class into JSON String<br>
     * 将指定的类进行序列化为JSON String<br>
     *
     * @param jsonObjects
     * @param jsonObjectClass
     * @return
     */
    public static <E> String serialize(Map<String, E> jsonObjects, Class<E> jsonObjectClass) {

        if (null == jsonObjects || null == jsonObjectClass) {
            return null;
        }

        try {
            return LoganSquare.serialize(jsonObjects, jsonObjectClass);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serialize a generics class into JSON String<br>
     * 将指定泛型类进行序列化为JSON String<br>
     *
     * @param object
     * @param jsonObjectType
     * @param <E>
     * @return
     */
    public static <E> String serialize(E object, ParameterizedType<E> jsonObjectType) {

        if (null == object || null == jsonObjectType) {
            return null;
        }

        try {
            return LoganSquare.serialize(object, jsonObjectType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final class DataJsonFailCode {
        /**
         * Codes are this prefix plus a three-digit sub-code, so JSON_FILTER is "005" + "020" =
         * "005020".
         */
        private static final String DATAJSON = "005";

        //filter
        public static final String JSON_FILTER = DataJsonFailCode.DATAJSON + "020";
    }
}
