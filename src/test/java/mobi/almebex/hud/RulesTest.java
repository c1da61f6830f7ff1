/*
 * Pins the two text forms profiles are stored in: ItemConfig's semicolon-separated key=value
 * settings string and GridPosition's comma-separated four numbers. Each case parses, serializes
 * and parses again, so both directions must agree.
 */
package mobi.almebex.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import mobi.almebex.hud.base.grid.GridPosition;
import mobi.almebex.hud.base.settings.ItemConfig;

/** The text forms that profiles are stored in. */
public class RulesTest {

    @Test
    public void settingsStringRoundTrips() {
        // Serializing and reparsing keeps each value readable as its type: the colour as an int,
        // the flag as a boolean, and a res: reference as plain text.
        ItemConfig copy = new ItemConfig(new ItemConfig("color=-16711936;fullscreen=true;text=res:app_name;").serialize());
        assertEquals(-16711936, copy.getInt("color"));
        assertTrue(copy.getBoolean("fullscreen"));
        assertEquals("res:app_name", copy.getString("text"));

        // When two configs are combined, keys in the second override the first (color 1 becomes
        // 2), while keys only in the first, such as border, stay.
        ItemConfig merged = new ItemConfig(new ItemConfig("color=1;border=a;"), new ItemConfig("color=2;"));
        assertEquals(2, new ItemConfig(merged.serialize()).getInt("color"));
        assertEquals("a", merged.getString("border"));

        // Only well-formed pairs survive. A key with no '=', a value holding a second '=', and an
        // empty value are all dropped, while a=1 is kept.
        ItemConfig odd = new ItemConfig("a=1;b;c=x=y;d=");
        assertEquals(1, odd.getInt("a"));
        assertFalse(odd.containsKey("b") || odd.containsKey("c") || odd.containsKey("d"));
    }

    @Test
    public void gridPositionTextForm() {
        GridPosition position = GridPosition.parse("2,3,4,5");
        assertEquals(2, position.cellX);
        assertEquals(3, position.offsetX);
        assertEquals(4, position.cellY);
        assertEquals(5, position.offsetY);
        assertEquals("2,3,4,5", position.toString());
        // The two-argument constructor sets cells only, with zero offsets, so (6, 4) prints as
        // 6,0,4,0.
        assertEquals("6,0,4,0", new GridPosition(6, 4).toString());

        // After setCells(14, 25), the cells stay at 2 and 4 while the offsets become 2 and 1, and
        // that result survives another parse.
        position.setCells(14, 25);
        assertEquals("2,2,4,1", position.toString());
        assertEquals("2,2,4,1", GridPosition.parse(position.toString()).toString());
    }
}
