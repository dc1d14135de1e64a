/*
 * Sorts a string-to-string map's entries by value, comparing values as text, and copies them into
 * a LinkedHashMap so that iterating the result follows that order; the input map is not changed.
 */
package com.galravia.houseproperty.potato.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Map 排序
 */
public final class MapSorter {

    /**
     * 按值升序排列，返回保持该顺序的 Map
     */
    public static Map<String, String> sortValue(Map<String, String> map) {
        List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>(map.entrySet());
        // Collections.sort is stable, so entries with equal values keep the order in which the
        // input map iterates them.
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
                // String.valueOf turns a null value into the text "null", so such an entry sorts
                // as that word instead of throwing; for example, values "b", null and "a" come out
                // as "a", "b", "null".
                return String.valueOf(a.getValue()).compareTo(String.valueOf(b.getValue()));
            }
        });
        Map<String, String> sorted = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }
}
