/*
 * Checks JsonUtil's two parsers against SystemUpdate. Well-formed JSON gives a filled bean or
 * list. Malformed, null or empty input gives null for a bean and an empty list for a list, without
 * throwing.
 */
package com.miririo.base.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.miririo.mysettinglibrary.SystemUpdate;

import org.junit.Test;

import java.util.List;

public class JsonUtilTest {

    @Test
    public void goodJsonBecomesTheBeanOrList() {
        // Numeric-looking values stay strings, e.g. versionInt reads back as "12".
        SystemUpdate update = JsonUtil.parseJson("{\"versionInt\":\"12\",\"updateType\":\"1\",\"content\":\"新版\"}", SystemUpdate.class);
        assertEquals("12", update.getVersionInt());
        assertEquals("1", update.getUpdateType());

        // The list keeps array order, so index 1 holds versionInt "2".
        List<SystemUpdate> list = JsonUtil.parseJsonList("[{\"versionInt\":\"1\"},{\"versionInt\":\"2\"}]", SystemUpdate.class);
        assertEquals(2, list.size());
        assertEquals("2", list.get(1).getVersionInt());
    }

    @Test
    public void badOrMissingJsonGivesNoBeanAndAnEmptyList() {
        // A truncated object gives null rather than a partly filled bean.
        assertNull(JsonUtil.parseJson("{versionInt:", SystemUpdate.class));
        assertNull(JsonUtil.parseJson(null, SystemUpdate.class));
        // A truncated array gives an empty list, not the elements read before the break.
        assertTrue(JsonUtil.parseJsonList("[{\"versionInt\":", SystemUpdate.class).isEmpty());
        assertTrue(JsonUtil.parseJsonList(null, SystemUpdate.class).isEmpty());
        assertTrue(JsonUtil.parseJsonList("", SystemUpdate.class).isEmpty());
    }
}
