/* Stand-in for Blankj utilcode (com.blankj:utilcode): the served build needs androidx, which cannot sit beside the support library; only the members the app calls. */
package com.blankj.utilcode.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class EmptyUtils {

    private EmptyUtils() {
    }

    /** null, an empty char sequence, collection, map or array. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        if (obj.getClass().isArray()) return Array.getLength(obj) == 0;
        return false;
    }
}
