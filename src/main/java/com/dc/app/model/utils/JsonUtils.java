package com.dc.app.model.utils;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.lang.reflect.Type;

/**
 * JSON 与对象互转 (Jackson). 解析时忽略对象中没有的字段.
 */
public final class JsonUtils {

    private static final String TAG = "JsonUtils";

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    private JsonUtils() {
    }

    /**
     * Parses json into an instance of clazz. A null or empty string gives null; text that is not
     * valid JSON for clazz throws IllegalArgumentException.
     */
    public static <T> T parse(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("JSON 解析失败: " + clazz.getName(), e);
        }
    }

    /**
     * Same as parse(String, Class) for a generic type, such as a Gson TypeToken type of a list.
     */
    public static <T> T parse(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(json, MAPPER.getTypeFactory().constructType(type));
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("JSON 解析失败: " + type, e);
        }
    }

    /**
     * Writes obj as JSON text; null gives "null". An object Jackson cannot write (for example one
     * whose getter throws) is logged and gives null, so callers that only log the text go on.
     */
    public static String toJsonString(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            Log.w(TAG, "JSON 序列化失败: " + (obj == null ? null : obj.getClass().getName()), e);
            return null;
        }
    }
}
