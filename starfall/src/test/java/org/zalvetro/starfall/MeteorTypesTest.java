/*
 * Registers meteor types once, before all tests, from the JSON passed to Boot.start. Then checks
 * lookup, the tail values each type carries, how the setters clamp those values, and which names
 * and colour codes are refused. Names are matched without regard to case, so the 'ICE' entry
 * updates the type made by 'ice' instead of adding a new one.
 */
package org.zalvetro.starfall;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.starfall.common.Meteor;

class MeteorTypesTest {
    @BeforeAll
    static void boot() throws Exception {
        // There are four keys but only three types. 'ICE' names the same type as 'ice', 'ash' has
        // a colour that is not hex, and 'rock' sets nothing.
        Boot.start(Side.CLIENT, "meteors.json", "{'ice': {'tail': {'duration': 40, 'color': '66CCFF', 'height': 80, 'width': 1.2, 'opacity': 25}},"
                + " 'ICE': {'tail': {'height': 12}}, 'ash': {'tail': {'color': 'nothex'}}, 'rock': {}}");
    }

    @Test
    void meteorsJsonRegistersAndUpdatesTypes() {
        // Looking up 'Ice' finds the type under its first spelling, 'ice'. Its height is 12 from
        // the later 'ICE' entry, while its other values stay from 'ice'.
        Meteor ice = Meteor.get("Ice");
        assertEquals("ice", ice.getName());
        assertEquals(40, ice.getTailDuration());
        assertEquals(12.0f, ice.getTailHeight());
        assertEquals(1.2f, ice.getTailWidth());
        // Opacity is given as a percent, so 25 becomes 0.25. The colour code is lowercased with a
        // leading '#', and red 0x66 is 102/255 = 0.4.
        assertEquals(0.25f, ice.getTailOpacity(), 1e-6);
        assertEquals("#66ccff", ice.getTailColor().getCode());
        assertEquals(0.4f, ice.getTailColor().getRed(), 1e-6);
        // A colour that does not parse leaves the tail white.
        assertEquals("#ffffff", Meteor.get("ash").getTailColor().getCode());
        Meteor rock = Meteor.get("ROCK");
        // An empty entry keeps the defaults: duration 30 and height 50.
        assertEquals(30, rock.getTailDuration());
        assertEquals(50.0f, rock.getTailHeight());
        assertEquals(3, Meteor.getList().size());
        // The Random overload returns one of the registered types.
        assertTrue(Meteor.getList().contains(Meteor.get(new Random(7))));
    }

    @Test
    void tailValuesAreClamped() {
        Meteor meteor = new Meteor();
        meteor.setTailDuration(-1);
        // A duration of -1 is kept as set, but -5 is raised to 0.
        assertEquals(-1, meteor.getTailDuration());
        meteor.setTailDuration(-5);
        assertEquals(0, meteor.getTailDuration());
        meteor.setTailHeight(-3.0f);
        assertEquals(0.0f, meteor.getTailHeight());
        // Width has a floor of 0.1, height a floor of 0, and opacity is held between 0 and 1.
        meteor.setTailWidth(0.01f);
        assertEquals(0.1f, meteor.getTailWidth());
        meteor.setTailOpacity(1.5f);
        assertEquals(1.0f, meteor.getTailOpacity());
        meteor.setTailOpacity(-0.2f);
        assertEquals(0.0f, meteor.getTailOpacity());
        // An eight-digit code keeps only its last six digits, so 7FFF0000 reads back as #ff0000.
        meteor.setTailColor("7FFF0000");
        assertEquals("#ff0000", meteor.getTailColor().getCode());
    }

    @Test
    void badNamesAndCodesAreRefused() {
        // 'Rock' is refused because 'rock' is already registered and names ignore case.
        assertThrows(IllegalArgumentException.class, () -> Meteor.register("Rock"));
        assertThrows(IllegalArgumentException.class, () -> Meteor.register(""));
        assertThrows(IllegalArgumentException.class, () -> Meteor.get((String) null));
        assertThrows(IllegalArgumentException.class, () -> Meteor.get((Random) null));
        assertThrows(IllegalArgumentException.class, () -> Meteor.get("rock").setTailColor(""));
        assertNull(Meteor.get("comet"));
        // The two-argument get returns its second argument when the name is not registered.
        assertSame(Meteor.get("ash"), Meteor.get("comet", Meteor.get("ash")));
    }
}
