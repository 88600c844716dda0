/*
 * Fastjson-based parsing that lets no RuntimeException escape. A single object falls back to null;
 * a list falls back to a new empty ArrayList.
 */
package com.miririo.base.common.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 转对象
 */
public class JsonUtil {

    /** 转成对象；为空或格式不对时返回 null */
    public static <T> T parseJson(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** 转成列表；为空或格式不对时返回空列表 */
    public static <T> List<T> parseJsonList(String json, Class<T> clazz) {
        try {
            List<T> list = JSON.parseArray(json, clazz);
            // A null from parseArray is folded into the same empty-list result, so callers never
            // receive null.
            if (list != null) {
                return list;
            }
        } catch (RuntimeException e) {
            // 格式不对
        }
        return new ArrayList<>();
    }
}
