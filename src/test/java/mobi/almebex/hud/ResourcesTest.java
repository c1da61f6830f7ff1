/*
 * Checks that the resources the code depends on exist and resolve. Every app layout inflates, and
 * each constant read from the *Resources holder classes names an entry of the same name and type.
 * Every FontType yields a typeface, and the predefined profiles loaded at first start are
 * complete. The layout and id checks read the source tree through paths relative to the working
 * directory, so they must run from the module root.
 */
package mobi.almebex.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import gps.hud.R;
import mobi.almebex.hud.base.grid.FontCache;
import mobi.almebex.hud.base.grid.FontType;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.registry.HudItem;
import mobi.almebex.hud.registry.HudRegistry;
import mobi.almebex.hud.registry.database.ProfileManager;
import mobi.almebex.hud.ui.activity.TextProviderActivity;

/** Every resource the code names is there: layouts, pinned ids, fonts, predefined profiles. */
public class ResourcesTest extends HudTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        start();
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            // Only R.layout fields backed by an XML file in src/main/res/layout count as app
            // layouts. Their number is pinned at the end, so adding or removing a layout means
            // changing that number.
            if (!Files.exists(Paths.get("src/main/res/layout", layout.getName() + ".xml"))) {
                continue; // the libraries' own
            }
            count++;
            // Any runtime failure is rethrown as an AssertionError carrying the layout name, so
            // the report says which layout broke.
            try {
                if (layout.getName().equals("activity_text_provider")) {
                    // its fragment needs its own Activity, which inflates it
                    Robolectric.setupActivity(TextProviderActivity.class);
                    continue;
                }
                // Inflating into a FrameLayout with attach set to true gives the root a parent for
                // its layout params. The assertion then requires that something was actually
                // attached.
                FrameLayout parent = new FrameLayout(activity);
                activity.getLayoutInflater().inflate(layout.getInt(null), parent, true);
                assertTrue(parent.getChildCount() > 0);
            } catch (RuntimeException e) {
                throw new AssertionError(layout.getName(), e);
            }
        }
        assertEquals(49, count);
    }

    /** Each id that the code reads from the classes holding pinned numbers names the resource it means. */
    @Test
    public void pinnedIdsResolveToTheirNames() throws Exception {
        // Matches uses such as StringResources.setting_units in any source file. Group 1 is the
        // holder prefix and group 2 the field name, kept as "String.setting_units" in a sorted set
        // so each use is checked once.
        Pattern use = Pattern.compile("\\b(String|Color|Id|Layout|Object)Resources\\.(\\w+)");
        Set<String> uses = new TreeSet<>();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                Matcher m = use.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                while (m.find()) {
                    uses.add(m.group(1) + "." + m.group(2));
                }
            }
        }
        // Guards against the scan quietly finding nothing, for example when the tests run from
        // another directory.
        assertTrue(uses.size() > 40);
        Resources resources = app.getResources();
        for (String name : uses) {
            String[] holder = name.split("\\.");
            boolean objects = holder[0].equals("Object");
            // ObjectResources sits in the objects package and the other holders in base. For
            // "Color.x" the class is mobi.almebex.hud.base.ColorResources, and its static field x
            // is read.
            int id = Class.forName("mobi.almebex.hud." + (objects ? "objects." : "base.") + holder[0] + "Resources")
                    .getField(holder[1]).getInt(null);
            // The pinned number must name an entry equal to the field name. Its type must be the
            // lowercased holder (Color gives color, Id gives id), except that ObjectResources
            // numbers are strings.
            assertEquals(name, holder[1], resources.getResourceEntryName(id));
            assertEquals(name, objects ? "string" : holder[0].toLowerCase(), resources.getResourceTypeName(id));
        }
    }

    @Test
    public void everyFontLoads() {
        for (FontType font : FontType.values()) {
            // A null typeface for any FontType fails the test, with that font's name as the
            // message.
            assertNotNull(font.name(), FontCache.getTypeface(app, font));
        }
    }

    /** First start: profiles.xml fills the database; its objects are bound and place every registry class. */
    @Test
    public void predefinedProfilesPlaceEveryObjectClass() {
        // No activity is started here; the managers come straight from the App instance.
        ProfileManager manager = ((App) app).getProfileManager();
        HudRegistry registry = ((App) app).getHudManager().getRegistry();
        Set<Integer> uids = new HashSet<>();
        Set<Class<?>> placed = new HashSet<>();
        for (Object stored : manager.getProfiles(false)) {
            // switchProfile loads each stored profile together with its objects. The uid must be
            // non-zero and unique, since HashSet.add returns false for a repeated value.
            Profile profile = manager.switchProfile(((Profile) stored).getId(), false);
            assertTrue(profile.getUid() != 0 && uids.add(profile.getUid()));
            assertFalse(profile.getObjects().isEmpty());
            for (ObjectInfo object : profile) {
                // Each object's class must equal the view class the registry gives for its name,
                // so the profiles' names and classes agree with the registry.
                assertEquals(object.getName(), registry.getItem(object.getName()).getViewClass(), object.getObjectClass());
                placed.add(object.getObjectClass());
            }
        }
        // There must be one distinct uid per profile the registry declares, so the database holds
        // neither fewer nor more predefined profiles.
        assertEquals(registry.getProfiles().size(), uids.size());
        for (Object item : registry.getItems().values()) {
            HudItem entry = (HudItem) item;
            // Every registry item either has an id or has its view class placed by some predefined
            // profile.
            assertTrue(entry.hasId() || placed.contains(entry.getViewClass()));
        }
    }
}
