/*
 * Robolectric tests that drive MainActivity through its own views to check how profiles load, are
 * removed and are ordered, how the GPS and new-profile info panels behave, and how the window
 * follows the loaded profile. The helpers find views by their exact text and climb parents to
 * reach buttons, rows and setting rows. A kept controller lets tests pause and resume the
 * activity. restarted() builds a fresh ProfileManager so tests can check stored state rather than
 * what is in memory.
 */
package mobi.almebex.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import gps.hud.R;
import mobi.almebex.common.util.WakeLockHelper;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.registry.database.ProfileManager;
import mobi.almebex.hud.ui.activity.MainActivity;
import mobi.almebex.hud.ui.style.BackgroundStyle;

/** Issue 7, jobs 7 to 10: loading and removing profiles, the info panels, the window. */
public class ProfilesTest extends HudTest {

    /**
     * Set only by launch(), so resume() and the final destroy need a test that began with launch()
     * rather than start().
     */
    private ActivityController<MainActivity> controller;

    /** Starts the app as HudTest.start() does, keeping the controller for pause and resume. */
    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private void resume() {
        // A pause followed by a resume stands for leaving and returning to the app, which is when
        // the tests expect the GPS panel and fullscreen to be checked again.
        controller.pause().resume();
        idle();
    }

    private void gps(boolean on) {
        // The shadow changes what the app sees as the GPS provider's state; no real location
        // change takes place.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** Lets the info panels' 300 ms slides end. */
    private void slide() {
        // One second of looper time is well past the 300 ms slide, so visibility read afterwards
        // is final.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The HUD object of that registry name on the grid, or null. */
    private HudObject object(String name) {
        for (int i = 0; i < grid().getChildCount(); i++) {
            View child = grid().getChildAt(i);
            // Matches the registry name from getObjectInfo(), not any shown text, and skips grid
            // children that are not HudObjects.
            if (child instanceof HudObject && ((HudObject) child).getObjectInfo().getName().equals(name)) {
                return (HudObject) child;
            }
        }
        return null;
    }

    /** Taps a button object: its click view lies on top. */
    private void tapButton(String name) {
        // Child 1 is taken as the click view; a name that is not on the grid throws a
        // NullPointerException here.
        click(object(name).getChildAt(1));
    }

    /** The top screen's view: a list, the menu, the settings. */
    private View top() {
        // Throws a NullPointerException if no fragment is in android.R.id.content.
        return activity.getFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    /** The visible text view within this view showing exactly this text, or null. */
    private View text(View in, String text) {
        ArrayList<View> found = new ArrayList<>();
        in.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // findViewsWithText also matches case-insensitive substrings, so this equality keeps
            // only exact titles; the cast assumes every match is a TextView.
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /** The profile button titled so in the shown list or menu. */
    private View profile(String title) {
        View text = text(top(), title);
        // The title is taken to sit two levels below the clickable profile button; a missing title
        // gives null rather than an exception.
        return text == null ? null : (View) text.getParent().getParent();
    }

    /** The shown remove button of a profile button, or null. */
    private View removeOf(View profileButton) {
        return text(profileButton, app.getString(R.string.remove));
    }

    /** The row of a setting, found by its name. */
    private View setting(int name) {
        View view = text(top(), app.getString(name));
        // Climbs from the name label to the first ancestor with a click listener; a name that is
        // not shown throws a NullPointerException.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The info panel shown over the HUD, or null. */
    private View info() {
        ViewGroup layers = (ViewGroup) activity.findViewById(R.id.main_infoLayersView);
        for (int i = 0; i < layers.getChildCount(); i++) {
            // The first visible layer is taken as the panel, so only one panel is expected to show
            // at a time.
            if (layers.getChildAt(i).getVisibility() == View.VISIBLE) {
                return layers.getChildAt(i);
            }
        }
        return null;
    }

    private String current() {
        return main().getProfile().getName();
    }

    private ProfileManager restarted() {
        // A new manager over the same registry reads what was stored, as after a restart, so its
        // answers prove persistence.
        return new ProfileManager(app, ((App) app).getHudManager().getRegistry());
    }

    private boolean fullscreen() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    private boolean screenKeptOn() throws Exception {
        // Reads the static private field by reflection, hence get(null); throws if no wake lock
        // was ever set.
        java.lang.reflect.Field field = WakeLockHelper.class.getDeclaredField("wakeLock");
        field.setAccessible(true);
        return ((PowerManager.WakeLock) field.get(null)).isHeld();
    }

    // Job 7

    @Test
    public void loadAProfileFromTheListTheMenuAndTheButtons() {
        start();
        assertEquals("res:obj_speedometer", current());
        tapButton("load_profile");
        click(profile("Mercator"));
        assertEquals("res:obj_mercator", current());
        assertNotNull(object("mercator"));
        // No back stack entries means the profile list closed itself after the load.
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());

        tapButton("profile_link");
        assertEquals("res:obj_speedometer", current());
        assertNotNull(object("speedometer"));

        // A tap on the grid opens the menu, which offers the same profile buttons.
        click(grid());
        click(profile("GPS"));
        assertEquals("res:gps", current());
        assertNotNull(object("satellites"));
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertEquals("res:gps", restarted().getCurrentProfile().getName());
    }

    // Job 8

    @Test
    public void removeAProfileFromTheListButNotTheCurrentOne() {
        start();
        tapButton("load_profile");
        // The current profile shows no remove button, so it cannot be removed.
        assertNull(removeOf(profile("Speedometer")));
        click(removeOf(profile("GPS")));
        assertNull(profile("GPS"));
        assertNotNull(profile("Mercator"));
        // Two profiles stay stored, and no object rows with profile_id 2 remain in db_hud.
        assertEquals(2, restarted().getProfiles(false).size());
        assertEquals(0, DatabaseUtils.queryNumEntries(
                app.openOrCreateDatabase("db_hud", 0, null), "objects", "profile_id = 2"));
        click(profile("Mercator"));
        assertEquals("res:obj_mercator", current());
    }

    @Test
    public void theListPutsTheCurrentProfileFirstThenTheMostLoaded() {
        start();
        // Loads Mercator twice and GPS once, ending on Speedometer, so the expected order is
        // Speedometer (current), then Mercator (2 loads), then GPS (1).
        for (String title : new String[] {"Mercator", "GPS", "Mercator", "Speedometer"}) {
            click(grid());
            click(profile(title));
        }
        tapButton("load_profile");
        ViewGroup list = (ViewGroup) top();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.profileText)).getText().toString());
        }
        assertEquals(Arrays.asList("Speedometer", "Mercator", "GPS"), titles);
    }

    // Job 9

    @Test
    public void theNoGpsPanelOpensTheLocationSettingsOrIsCancelled() {
        // GPS is turned off before start so the panel is already up once the app shows.
        gps(false);
        start();
        View panel = info();
        click(panel.findViewById(R.id.gps_settings));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        // Compared by identity: the panel stays in place while the settings screen is open.
        assertTrue(panel == info());
        click(panel.findViewById(R.id.gps_cancel));
        assertNull(info());
    }

    @Test
    public void backOnTheNoGpsPanelAsksToCloseTheApp() {
        gps(false);
        start();
        View panel = info();
        // Back opens a close question in place of the GPS panel; close_no brings back the same
        // panel after its slide and leaves the activity running.
        activity.onBackPressed();
        idle();
        click(info().findViewById(R.id.close_no));
        slide();
        assertTrue(panel == info());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        // Answering yes finishes the activity.
        click(info().findViewById(R.id.close_yes));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewProfileShowsItsHintUntilTapped() {
        start();
        click(grid());
        // menu_new shows a hint carrying the new_profile text; a tap on its info_root slides it
        // away.
        click(top().findViewById(R.id.menu_new));
        View hint = info();
        assertNotNull(text(hint, app.getString(R.string.new_profile)));
        click(hint.findViewById(R.id.info_root));
        slide();
        assertNull(info());
    }

    @Test
    public void theGpsPanelFollowsTheProviderOnReturnOutranksTheNewProfileHintAndStaysCancelled() {
        // GPS is on at launch, so no panel shows; each later resume shows or hides the same panel
        // instance as the provider changes.
        launch();
        assertNull(info());
        gps(false);
        resume();
        View panel = info();
        assertNotNull(panel.findViewById(R.id.gps_settings));
        gps(true);
        resume();
        assertNull(info());
        gps(false);
        resume();
        assertTrue(panel == info());

        click(grid());
        click(top().findViewById(R.id.menu_new));
        // The new-profile hint does not replace the GPS panel.
        assertTrue(panel == info());
        click(panel.findViewById(R.id.gps_cancel));
        // After cancel, a resume with GPS still off no longer brings the panel back.
        resume();
        assertNull(info());
    }

    // Job 10

    @Test
    public void theWindowFollowsTheProfile() throws Exception {
        launch();
        // Default window: black status bar, fullscreen, sensor orientation, brightness -1 (follow
        // the system), screen kept on.
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        assertTrue(fullscreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0);
        assertTrue(screenKeptOn());

        tapButton("profile_settings");
        click(setting(R.string.setting_fullscreen));
        click(top().findViewById(R.id.orientation_portButton));
        click(top().findViewById(R.id.brightness_maxButton));
        click(setting(R.string.setting_background));
        GridView tiles = (GridView) top().findViewById(R.id.backgroundPicker_gridView);
        // The grid may hold extra tiles before the styles; for example, 2 more tiles than styles
        // puts COLOR_3 at its ordinal plus 2.
        int position = BackgroundStyle.COLOR_3.ordinal() + tiles.getCount() - BackgroundStyle.values().length;
        tiles.performItemClick(null, position, position);
        idle();
        // Back leaves settings, after which the window shows the changed values.
        activity.onBackPressed();
        idle();
        assertEquals(0xFF002F38, activity.getWindow().getStatusBarColor());
        assertFalse(fullscreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0);

        tapButton("load_profile");
        click(profile("Mercator"));
        // Loading Mercator brings back every default, so the window follows the loaded profile and
        // not the last edit.
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        assertTrue(fullscreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0);

        // Destroying the activity releases the wake lock.
        controller.pause().stop().destroy();
        assertFalse(screenKeptOn());
    }

    @Test
    public void theProfilesFullscreenChoiceIsStoredAndOutlastsAReturn() {
        launch();
        tapButton("profile_settings");
        click(setting(R.string.setting_fullscreen));
        activity.onBackPressed();
        // The fullscreen choice is stored per profile: off for Speedometer after a resume, on for
        // Mercator, and off again after returning to Speedometer.
        resume();
        assertFalse(fullscreen());
        tapButton("load_profile");
        click(profile("Mercator"));
        resume();
        assertTrue(fullscreen());
        click(grid());
        click(profile("Speedometer"));
        resume();
        assertFalse(fullscreen());
    }
}
