package com.garnera.ddt.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the type argument at a given index of an object's generic superclass, e.g. the presenter
 * (index 0) and model (index 1) of a BaseActivity subclass.
 */
public class GenericUtil {

    /**
     * Walks up to the first parameterized superclass. Returns null when the class is raw, the
     * argument is not a concrete class, or it cannot be built with its no-arg constructor.
     */
    public static <T> T newInstance(Object o, int index) {
        Class<?> c = o.getClass();
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (index < args.length && args[index] instanceof Class) {
                    try {
                        return (T) ((Class<?>) args[index]).newInstance();
                    } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
                        DebugLog.error("GenericUtil", e.toString());
                    }
                }
                return null;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
