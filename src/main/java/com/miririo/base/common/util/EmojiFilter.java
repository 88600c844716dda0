/*
 * An InputFilter that removes emoji and related symbols from typed or pasted text. It reads whole
 * code points, so a surrogate pair is always kept or dropped as one unit.
 */
package com.miririo.base.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框过滤表情符号
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                removed = true;
            } else {
                kept.append(source, i, i + length);
            }
            i += length;
        }
        // Returning null tells the text field to accept the input unchanged; a returned string
        // replaces it. Example: "a", U+1F600, "b" becomes "ab".
        return removed ? kept.toString() : null;
    }

    /**
     * The ranges also cover the joiner and the variation selectors, so the connecting pieces of
     * multi-part emoji are removed too.
     */
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)     // 表情、符号、国旗等
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)      // 杂项符号、装饰符号
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)      // 箭头、星形
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)      // 变体选择符
                || codePoint == 0x200D || codePoint == 0x20E3;       // 连接符、组合键帽
    }
}
