// Stand-in for com.nicodelee.utils (not served): JSON helpers handed on to Jackson. Unknown
// properties are ignored; a reply that is not JSON comes out as an unchecked exception.
package com.nicodelee.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;

public class JsonUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    public static ObjectMapper getObjectMapper() {
        return MAPPER;
    }

    public static <T> T readValue(String json, Class<T> type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (IOException e) {
            throw new IllegalArgumentException("not JSON of " + type.getName() + ": " + e.getMessage(), e);
        }
    }
}
