/*
 * True only for a non-null list with at least one element.
 */
package com.cydara.jykgpt.base.utils;

import java.util.List;

public class ListUtils {

    public static boolean notEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
