/*
 * Pins CheckUtil's rules by example: blank text is empty, a mobile number must be 11 digits with
 * an accepted prefix, and a null list counts as empty.
 */
package net.qiujuer.italker.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/**
 * The input checks the forms rely on before sending.
 */
public class CheckUtilTest {

    @Test
    public void emptyText() {
        assertTrue(CheckUtil.isEmpty(null));
        assertTrue(CheckUtil.isEmpty(""));
        // Text of spaces only counts as empty, which is why isNotEmpty(" ") is false below.
        assertTrue(CheckUtil.isEmpty("   "));
        assertFalse(CheckUtil.isEmpty("张三"));
        assertFalse(CheckUtil.isNotEmpty(" "));
        assertTrue(CheckUtil.isNotEmpty("a"));
    }

    @Test
    public void mobileNumbers() {
        assertFalse(CheckUtil.isNotMobileNo("13800138000"));
        assertFalse(CheckUtil.isNotMobileNo("19912345678"));
        // Rejected for its prefix only: 12 is refused, while 13 and 19 are accepted.
        assertTrue(CheckUtil.isNotMobileNo("12800138000"));
        // Ten digits, twelve digits, and eleven characters with a letter are each rejected, as is
        // the empty string.
        assertTrue(CheckUtil.isNotMobileNo("1380013800"));
        assertTrue(CheckUtil.isNotMobileNo("138001380001"));
        assertTrue(CheckUtil.isNotMobileNo("1380013800a"));
        assertTrue(CheckUtil.isNotMobileNo(""));
    }

    @Test
    public void emptyLists() {
        // null is treated as an empty list instead of throwing.
        assertTrue(CheckUtil.isListEmpty(null));
        assertTrue(CheckUtil.isListEmpty(new ArrayList<String>()));
        assertFalse(CheckUtil.isListEmpty(Collections.singletonList("a")));
        assertTrue(CheckUtil.isListNotEmpty(Collections.singletonList("a")));
        assertFalse(CheckUtil.isListNotEmpty(null));
    }
}
