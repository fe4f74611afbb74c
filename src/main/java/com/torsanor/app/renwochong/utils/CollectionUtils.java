/*
 * Null-tolerant helpers for collections, where a null collection counts as empty.
 */
package com.torsanor.app.renwochong.utils;

import java.util.Collection;

/**
 * 集合判空工具
 */
public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        // Negates isNullOrEmpty, so a null collection is never reported as not empty.
        return !isNullOrEmpty(collection);
    }

    /**
     * null counts as 0
     */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
