/*
 * Parses JSON into an instance of the given class, creating a new Gson for each call. On
 * JsonSyntaxException it prints the stack trace and returns null.
 */
package com.miririo.base.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Gson 转对象
 */
public class GsonControl {

    /** 转成对象；格式不对时返回 null */
    public static <T> T getPerson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
