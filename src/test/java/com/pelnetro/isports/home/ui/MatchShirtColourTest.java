/*
 * Checks the round trip the shirt picker depends on. Each colour from
 * MatchInfoUtils.buildShirtColors is turned into a name by ColorUtils.getColorName, and
 * ColorUtils.parseColor must read that name back to the same int. The name is then mapped to a
 * shirt icon, and together the colours must yield eight distinct icons.
 */
package com.pelnetro.isports.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnetro.isports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.event2.MatchInfoUtils;
import app.event2.ShirtColor;
import app.util.ColorUtils;

/**
 * 球衣颜色：记录页把选中的 ARGB 存成颜色名，详情页和记录页再从颜色名读回颜色和图标
 */
@RunWith(RobolectricTestRunner.class)
public class MatchShirtColourTest {

    @Test
    public void pickedColourNamesReadBackToTheSameColourAndItsOwnShirt() {
        Set<Integer> icons = new HashSet<>();
        for (ShirtColor shirt : MatchInfoUtils.buildShirtColors()) {
            String name = ColorUtils.getColorName(shirt.getColor());
            assertEquals(name, shirt.getColor(), ColorUtils.parseColor(name));
            icons.add(MatchInfoUtils.getShirtIcon(name));
        }
        assertEquals(8, icons.size());
        assertEquals(R.mipmap.team_shirt_red_ic, MatchInfoUtils.getShirtIcon("#AB0830"));
        assertEquals(R.mipmap.team_shirt_white_ic, MatchInfoUtils.getShirtIcon("#FFFFFF"));
        // An empty colour name falls back to the white shirt, the same icon that #FFFFFF maps to.
        assertEquals(R.mipmap.team_shirt_white_ic, MatchInfoUtils.getShirtIcon(""));
        assertTrue(icons.contains(R.mipmap.team_shirt_black_ic));
    }
}
