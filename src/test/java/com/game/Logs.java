/*
 * Picks the messages under any of the given tags from Robolectric's captured log, keeping log
 * order, so tests can compare whole call sequences across tags.
 */
package com.game;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The messages logged under the given tags, in order. */
final class Logs {
    static final String LUA = "Cocos2dxLuaJavaBridge";

    static List<String> of(String... tags) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (Arrays.asList(tags).contains(item.tag)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }
}
