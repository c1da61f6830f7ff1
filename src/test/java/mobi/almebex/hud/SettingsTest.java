/*
 * Drives the settings screens from a started HUD under Robolectric. It checks that each change
 * reaches the live objects, the window and the profile database at the right moment. Private
 * helpers find views in the fragment on top of android.R.id.content, tap rows by setting key, and
 * open an object's settings in edit mode. They also launch started intents as real activities and
 * feed their results back to the main activity. The tests read stored() before and after a final
 * back(), showing that changes appear on screen at once but reach the database only when the HUD
 * is left.
 */
package mobi.almebex.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import com.larswerkman.holocolorpicker.ColorPicker;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import gps.hud.R;

import mobi.almebex.hud.ui.activity.MainActivity;
import mobi.almebex.hud.ui.adapter.TileAdapter;
import mobi.almebex.hud.base.StringResources;
import mobi.almebex.hud.base.grid.FontCache;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.orientation.DashboardStyle;
import mobi.almebex.hud.base.orientation.DistanceUnit;
import mobi.almebex.hud.base.orientation.FontFamily;
import mobi.almebex.hud.base.orientation.GpsFormat;
import mobi.almebex.hud.base.orientation.Gravity;
import mobi.almebex.hud.base.orientation.HourFormat;
import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.base.screen.PrefKey;
import mobi.almebex.hud.base.screen.PrefsHelper;
import mobi.almebex.hud.base.service.event.ServiceType;
import mobi.almebex.hud.registry.database.ProfileDatabase;
import mobi.almebex.hud.settings.controls.SettingView;
import mobi.almebex.hud.ui.fragment.AboutFragment;
import mobi.almebex.hud.ui.fragment.MainFragment;
import mobi.almebex.hud.ui.fragment.ProfileSettingsFragment;
import mobi.almebex.hud.ui.view.ColorsView;
import mobi.almebex.hud.ui.view.HudGridView;

/** Issue 8: the settings screens, their pickers, the two resets and About, from the started app. */
public class SettingsTest extends HudTest {

    /**
     * The favourite colour_2 yields RED and colour_3 yields GREEN. BLUE is the colour objects
     * carry before any change and after a profile reset.
     */
    private static final int BLUE = 0xFF33B5E5, RED = 0xFFFF3725, GREEN = 0xFF30964E;
    /**
     * A reset button's row key is a fixed prefix followed by the pinned string number, so the key
     * follows StringResources.
     */
    private static final String RESET_STATS = "RESET_STATS_BUTTON" + StringResources.setting_reset_stats;
    private static final String RESET_PROFILE = "RESET_PROFILE_BUTTON" + StringResources.setting_reset_profile;

    /**
     * The fragment in android.R.id.content. Rows, pickers and buttons are all searched inside its
     * view, so the helpers act on whichever screen is on top.
     */
    private Fragment top() {
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Finds the row whose setting key equals key. It gives null when no row has that key, which
     * the About test relies on to assert that a row is absent.
     */
    private SettingView row(String key) {
        return (SettingView) find(top().getView(),
                v -> v instanceof SettingView && key.equals(((SettingView) v).getSetting().getKey()));
    }

    /** The title that a settings row shows. */
    private String label(String key) {
        return ((TextView) find(row(key), v -> v instanceof TextView)).getText().toString();
    }

    /**
     * Clicks one of the choice buttons inside a row, such as the kph button of the speed_unit row.
     */
    private void tap(String key, int buttonId) {
        click(row(key).findViewById(buttonId));
    }

    /**
     * Finds the live HUD view for an object name in the grid. It gives null when the object is not
     * shown, as the orientation test expects.
     */
    private HudObject object(String name) {
        return (HudObject) find(grid(),
                v -> v instanceof HudObject && name.equals(((HudObject) v).getObjectInfo().getName()));
    }

    /** Taps a tile or list entry of the picker on top. */
    private void pick(int position) {
        ((AdapterView<?>) find(top().getView(), v -> v instanceof AdapterView)).performItemClick(null, position, 0);
        idle();
    }

    /** Picks a favourite colour (R.id.color_1..5) for the colour row and confirms it. */
    private void colour(String key, int favourite) {
        // Opening the row shows the colour picker. The favourite sets the colour, and select
        // confirms it and returns to the settings screen, which later row() calls depend on.
        click(row(key));
        click(top().getView().findViewById(R.id.color_favourites).findViewById(favourite));
        click(top().getView().findViewById(R.id.color_selectButton));
    }

    private void back() {
        activity.onBackPressed();
        idle();
    }

    /**
     * A long click on the grid enters edit mode, which shows the main settings button that opens
     * profile settings.
     */
    private void profileSettings() {
        grid().performLongClick();
        click(activity.findViewById(R.id.main_settingsButton));
    }

    /**
     * In edit mode: the object is touched and its settings button tapped. The touch goes to the
     * object itself, as the first edit-mode frame hides a HUD button's tap view.
     */
    private void settingsOf(String name) {
        // Edit mode is entered only when it is off, so the helper can be called again after
        // returning from another object's settings.
        if (!grid().isHudEditMode()) {
            grid().performLongClick();
        }
        HudObject object = object(name);
        // A down and an up at (1, 1) with equal times make a tap on the object itself. That
        // selects it, so the objButtons_settings button in the grid then opens this object's
        // settings.
        object.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        object.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        click(grid().findViewById(R.id.objButtons_settings));
    }

    /** A HUD button's tap outside edit mode. */
    private void press(String name) {
        // The object's clickable descendant is its tap view. Clicking it performs the button's
        // action, such as opening profile settings or switching profile.
        click(find(object(name), View::hasOnClickListeners));
    }

    /**
     * Builds and sets up the activity class named in the intent's component, passing that intent.
     * This makes an activity the HUD only asked to start actually run. The unchecked cast is to
     * the type the caller expects.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T launch(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    /** The started activity's result goes back to the HUD. */
    private void result(IntentForResult started, Activity finished) {
        // Hands the finished activity's result code and data to the main activity as the answer to
        // the started request, then idles so the HUD acts on it.
        shadowOf(activity).receiveResult(started.intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * Reads the profile from a new ProfileDatabase rather than the live manager, so only what has
     * been written is seen.
     */
    private Profile stored(int id) {
        return new ProfileDatabase(app, null).getProfile(id, false);
    }

    /**
     * Returns the stored settings string of the named object in that profile, taken from its
     * content values. It returns null when the profile has no object of that name.
     */
    private String stored(int id, String object) {
        for (ObjectInfo info : stored(id)) {
            if (info.getName().equals(object)) {
                return info.toContentValues().getAsString("settings");
            }
        }
        return null;
    }

    /**
     * Reads the text field of the object's value view by reflection.
     */
    private String value(String object) {
        return getField(object(object).findViewById(R.id.area_valueView), "text");
    }

    /**
     * Skips started-service intents without extras and returns the first one that has extras, or
     * null when none remain. Each call consumes the intents it passes over.
     */
    private Intent nextService() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null && intent.getExtras() == null) { }
        return intent;
    }

    @Test
    public void profileSettingsApplyToEveryObjectAndTheWindowAndAreSaved() {
        start();
        profileSettings();
        colour("color", R.id.color_2);
        click(row("background"));
        pick(1);
        click(row("fullscreen"));
        click(row("hud_mode"));
        click(row("smart_hud_mode"));
        tap("orientation", R.id.orientation_portButton);
        tap("brightness", R.id.brightness_maxButton);
        tap("speed_unit", R.id.speedUnit_kphButton);
        tap("distance_unit", R.id.distance_metricButton);
        // Drains the services started by the changes so far, so the check after back() sees only
        // what leaving this screen starts.
        while (shadowOf(app).getNextStartedService() != null) { }
        back();

        // After one back the HUD is shown again. Every object already carries the profile colour
        // and units, although nothing has been stored yet.
        assertTrue(top() instanceof MainFragment);
        for (int i = 0; i < grid().getChildCount(); i++) {
            if (grid().getChildAt(i) instanceof HudObject) {
                ObjectInfo info = ((HudObject) grid().getChildAt(i)).getObjectInfo();
                assertEquals(RED, info.getColor());
                assertEquals(SpeedUnit.KPH, info.getSpeedUnit());
                assertEquals(DistanceUnit.METRIC, info.getDistanceUnit());
            }
        }
        assertEquals(R.drawable.background_dark_matter,
                shadowOf(main().getView().getBackground()).getCreatedFromResId());
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        // Maximum brightness sets the window brightness to 1. Fullscreen was toggled off, so its
        // flag is clear.
        assertEquals(1f, window.screenBrightness, 0);
        assertEquals(0, window.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        boolean screenModeService = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            screenModeService |= intent.getComponent().getClassName().equals(
                    ServiceType.SCREEN_MODE.getServiceClass().getName());
        }
        assertTrue(screenModeService);
        // The database still holds the old HUD mode at this point.
        assertFalse(stored(1).isHudMode());

        // The second back leaves the HUD. Only then is profile 1 written, with the background,
        // both HUD modes, fullscreen off and brightness code 10.
        back();
        Profile saved = stored(1);
        assertEquals("dark_matter", saved.getBackground().getName());
        assertTrue(saved.isHudMode() && saved.isSmartHudMode());
        assertFalse(saved.isFullscreen());
        assertEquals(10, saved.getBrightness().getCode());
    }

    @Test
    public void objectSettingsApplyToThatObjectOnly() throws Exception {
        // Choosing profile 3 before start makes the HUD open on it. It holds the text, line,
        // border, image, battery_level and profile_link objects used by these tests.
        PrefsHelper.setInt(app, PrefKey.LAST_PROFILE_ID, 3);
        start();
        settingsOf("text");
        assertEquals(Arrays.asList("Text", "Text size", "Text alignment"),
                Arrays.asList(label("text"), label("size"), label("gravity")));
        colour("color", R.id.color_3);
        click(row("text"));
        // Tapping the text row starts an activity for a result. That activity is launched for
        // real, edited, and its result fed back through result().
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        AppCompatActivity texts = launch(started.intent);
        assertEquals(2, texts.getSupportActionBar().getTabCount());
        assertEquals("Own text", texts.getSupportActionBar().getTabAt(0).getText());
        assertEquals("Preset text", texts.getSupportActionBar().getTabAt(1).getText());
        EditText own = (EditText) texts.findViewById(R.id.text_editText);
        // The own-text tab opens on the current value, res:app_name, shown as its text.
        assertEquals("GPS HUD", own.getText().toString());
        own.setText("Hello");
        click(texts.findViewById(R.id.text_button));
        result(started, texts);
        // One step up in text size gives 17. This shows on screen as 17 times scaledDensity and is
        // stored as size=17.
        tap("size", R.id.text_increaseButton);
        tap("gravity", R.id.text_rightButton);
        tap("font", R.id.font_digitalButton);
        back();

        TextView label = (TextView) find(object("text"), v -> v instanceof TextView);
        assertEquals("Hello", label.getText().toString());
        assertEquals(GREEN, label.getCurrentTextColor());
        assertEquals(17 * app.getResources().getDisplayMetrics().scaledDensity, label.getTextSize(), 0.01);
        assertEquals(Gravity.RIGHT.getAndroidGravity(), label.getGravity());
        assertSame(FontCache.getTypeface(app,
                FontFamily.DIGITAL.getTypeface()), label.getTypeface());
        // The line object keeps BLUE, because object settings change only the object they were
        // opened for.
        assertEquals(BLUE, object("line").getObjectInfo().getColor());
        // Until the HUD is left, the new text is on screen but not in the database.
        assertFalse(stored(3, "text").contains("Hello"));

        back();
        assertTrue(stored(3, "text").matches(".*text=Hello;.*") && stored(3, "text").contains("size=17;"));
        // No colour key is written for the line object.
        assertFalse(stored(3, "line").contains("color"));
    }

    @Test
    public void resetStatisticsAsksFirst() throws Exception {
        start();
        fix(20, 0, 0);
        // The maximum speed is non-zero before the reset, so the final "0" shows that the reset
        // took effect.
        assertEquals("45", value("speed_max"));
        // profile_settings is a HUD button whose tap opens profile settings, where the reset row
        // lives.
        press("profile_settings");
        click(row(RESET_STATS));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Takes the pending service intent that has extras, so after "no" the queue must hold
        // none.
        nextService();

        // Answering no starts nothing. A new dialog is launched for the yes path because the first
        // one has been used.
        click(launch(started).findViewById(R.id.dialog_no));
        assertNull(nextService());
        Activity dialog = launch(started);
        click(dialog.findViewById(R.id.dialog_yes));
        assertTrue(dialog.isFinishing());
        // The reset request is delivered by hand to the location service, after which the maximum
        // speed shows 0.
        locationService.onStartCommand(nextService(), 0, 1);
        idle();
        assertEquals("0", value("speed_max"));
    }

    @Test
    public void resetProfileRestoresThePredefinedVersion() throws Exception {
        start();
        settingsOf("speed");
        tap("speed_unit", R.id.speedUnit_kphButton);
        back();
        // The second back leaves edit mode, so the press() below reaches the button's tap view
        // outside edit mode.
        back();
        press("profile_settings");
        colour("color", R.id.color_2);
        back();
        assertTrue(stored(1).getSettingsString().contains("color=" + RED));
        assertTrue(stored(1, "speed").contains("speed_unit=2"));

        press("profile_settings");
        // A GREEN change is pending when the reset asks. After "no", the settings screen stays and
        // the objects still show RED, the pending colour not yet applied.
        colour("color", R.id.color_3);
        click(row(RESET_PROFILE));
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity dialog = launch(started.intent);
        click(dialog.findViewById(R.id.dialog_no));
        result(started, dialog);
        assertTrue(top() instanceof ProfileSettingsFragment);
        assertEquals(RED, object("speed").getObjectInfo().getColor());

        dialog = launch(started.intent);
        click(dialog.findViewById(R.id.dialog_yes));
        result(started, dialog);
        // "Yes" returns to the HUD and restores the predefined profile: BLUE colour, mph, and no
        // speed_unit key stored.
        assertTrue(top() instanceof MainFragment);
        assertEquals(BLUE, object("speed_max").getObjectInfo().getColor());
        assertEquals(SpeedUnit.MPH, object("speed").getObjectInfo().getSpeedUnit());
        assertTrue(stored(1).getSettingsString().contains("color=" + BLUE));
        assertFalse(stored(1, "speed").contains("speed_unit"));

        // After the reset, object settings still apply per object: speed becomes kph while
        // speed_max stays mph.
        settingsOf("speed");
        tap("speed_unit", R.id.speedUnit_kphButton);
        back();
        assertEquals(SpeedUnit.KPH, object("speed").getObjectInfo().getSpeedUnit());
        assertEquals(SpeedUnit.MPH, object("speed_max").getObjectInfo().getSpeedUnit());
    }

    @Test
    public void aboutShowsVersionContactAndLicencesOnlyInTheFullVersion() throws Exception {
        start();
        click(grid());
        // A tap on the grid outside edit mode opens the menu, whose settings entry leads to About.
        click(top().getView().findViewById(R.id.menu_settings));
        assertTrue(top() instanceof AboutFragment);
        assertEquals("Version 1.0",
                ((TextView) top().getView().findViewById(R.id.about_versionName)).getText().toString());
        // Without the full version the licences row is absent.
        assertNull(row("BUTTON" + R.string.open_source_licenses));
        click(row("BUTTON" + R.string.contact));
        // The contact row starts an intent that wraps the mail intent in EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("GPS HUD (1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        back();
        assertTrue(top() instanceof MainFragment);

        ((App) app).getHudManager().setFullVersion(true);
        click(grid());
        click(top().getView().findViewById(R.id.menu_settings));
        // With the full version flag set on the HUD manager, the licences row appears. It opens a
        // web activity that loads the bundled licence page from assets.
        click(row("BUTTON" + R.string.open_source_licenses));
        Activity web = launch(shadowOf(activity).getNextStartedActivity());
        assertEquals("Open source licenses", web.getTitle().toString());
        assertEquals("file:///android_asset/opensource.html",
                shadowOf((WebView) web.findViewById(R.id.web_fragment)).getLastLoadedUrl());
    }

    @Test
    public void groupHeadersFoldAndUnfoldAndScrollToTheOpenedGroup() {
        start();
        profileSettings();
        // A group header's key is LABEL plus the pinned string number. The group's rows are the
        // view directly after the header in the same list.
        View header = row("LABEL" + StringResources.setting_units);
        ViewGroup list = (ViewGroup) header.getParent();
        View group = list.getChildAt(list.indexOfChild(header) + 1);
        click(header);
        // Folding hides only that group; rows of other groups, such as fullscreen, stay visible.
        assertEquals(View.GONE, group.getVisibility());
        assertEquals(View.VISIBLE, row("fullscreen").getVisibility());
        click(header);
        assertEquals(View.VISIBLE, group.getVisibility());
        // Advancing the main looper by a second and computing the scroll lets the unfolding scroll
        // finish, leaving the header at the top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        top().getView().computeScroll();
        assertEquals(header.getTop(), top().getView().getScrollY());
    }

    @Test
    public void colourPickerStartsAtTheValueAndKeepsTheLastUsedColours() {
        start();
        profileSettings();
        click(row("second_color"));
        ColorPicker wheel =
                (ColorPicker) top().getView().findViewById(R.id.picker);
        // The picker opens on the row's current value, which is white for second_color.
        assertEquals(0xFFFFFFFF, wheel.getColor());
        wheel.setColor(0xFF2233CC);
        click(top().getView().findViewById(R.id.color_selectButton));
        // The colour chosen with the wheel and confirmed is kept as last used. The favourite RED
        // picked afterwards does not appear there, leaving the other four slots at 0.
        colour("color", R.id.color_2);
        click(row("color"));
        wheel = (ColorPicker) top().getView().findViewById(R.id.picker);
        assertEquals(RED, wheel.getColor());
        View lastUsed = top().getView().findViewById(R.id.color_lastUsed);
        assertEquals(Arrays.asList(0xFF2233CC, 0, 0, 0, 0),
                ((ColorsView) lastUsed).getColors());
        // Tapping a last-used colour only moves the wheel. Back leaves without selecting, so the
        // row keeps RED.
        click(lastUsed.findViewById(R.id.color_1));
        assertEquals(0xFF2233CC, wheel.getColor());
        back();
        assertEquals(RED, row("color").getSetting().getValue());
        back();
        // Both colours reach the speed object once the HUD is shown again.
        assertEquals(0xFF2233CC, object("speed").getObjectInfo().getSecondColor());
        assertEquals(RED, object("speed").getObjectInfo().getColor());
    }

    @Test
    public void objectPickersHandTheChoiceToTheirObject() throws Exception {
        PrefsHelper.setInt(app, PrefKey.LAST_PROFILE_ID, 3);
        // A sticky battery broadcast at 80 of 100 gives the battery object a level before start.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100));
        start();
        settingsOf("border");
        click(row("border"));
        // Matched to the screen, the 15 borders and the empty one fill six rows of three.
        HudGridView borders = (HudGridView) top().getView();
        // Tile 15 is the last tile. Its height equals a sixth of the grid's only when tiles are
        // matched to the screen.
        borders.setMatchItems(true);
        idle();
        assertEquals(borders.getHeight() / 6, ((TileAdapter) borders.getAdapter()).getTile(15).getHeight());
        back();
        // The border row starts at default, and picking position 2 makes border_2 the object's
        // background.
        assertEquals("default", row("border").getSetting().getValue());
        click(row("border"));
        pick(2);
        back();
        assertEquals(R.drawable.border_2, shadowOf(object("border").getBackground()).getCreatedFromResId());
        settingsOf("image");
        click(row("image"));
        pick(3);
        back();
        assertEquals("3", object("image").getObjectInfo().getSettings().getString("image"));
        settingsOf("battery_level");
        colour("color100", R.id.color_2);
        click(row("percentage"));
        back();
        // The battery object's colour for a high level and the visibility of its percentage text
        // are read back from its own fields.
        assertEquals(RED, (int) getField(object("battery_level"), "colorHigh"));
        assertEquals(View.VISIBLE, ((View) getField(object("battery_level"), "textView")).getVisibility());

        settingsOf("text");
        click(row("text"));
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity texts = launch(started.intent);
        // Back from the text activity still returns a result, and it leaves the value at
        // res:app_name.
        texts.onBackPressed();
        result(started, texts);
        assertEquals("res:app_name", row("text").getSetting().getValue());
        texts = launch(started.intent);
        ((AppCompatActivity) texts).getSupportActionBar().setSelectedNavigationItem(1);
        ((AdapterView<?>) texts.findViewById(R.id.resText_listView)).performItemClick(null,
                HudStringIds.getStringIds().indexOf(R.string.obj_speed), 0);
        // Choosing the obj_speed preset on the second tab, by its index in HudStringIds, stores
        // res:obj_speed and shows its text, Speed.
        result(started, texts);
        back();
        assertEquals("Speed", ((TextView) find(object("text"), v -> v instanceof TextView)).getText().toString());

        settingsOf("profile_link");
        click(row("profile"));
        View name = find(top().getView(),
                v -> v instanceof TextView && "GPS".equals(((TextView) v).getText().toString()));
        // The matching TextView sits inside the clickable entry, so the loop climbs parents until
        // one has a click listener.
        while (!name.hasOnClickListeners()) {
            name = (View) name.getParent();
        }
        click(name);
        assertEquals("GPS", ((TextView) row("profile").findViewById(R.id.setting_description)).getText().toString());
        back();
        back();
        assertTrue(stored(3, "text").contains("text=res:obj_speed;"));
        press("profile_link");
        // Pressing the profile link object then switches the HUD to profile id 2.
        assertEquals(2, main().getProfile().getId());
    }

    @Test
    public void eachObjectReadsTheSettingsItRegisters() {
        start();
        settingsOf("speed");
        click(row("show_title"));
        click(row("auto_text_size"));
        tap("speed_unit", R.id.speedUnit_kphButton);
        back();
        View title = object("speed").findViewById(R.id.area_titleView);
        // Each toggle is read back from the object's own fields, showing that the object reads the
        // settings it registers.
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(16f, getField(object("speed").findViewById(R.id.area_valueView), "maxTextSize"), 0);
        assertEquals(SpeedUnit.KPH, object("speed").getObjectInfo().getSpeedUnit());
        assertEquals(SpeedUnit.MPH, object("speed_max").getObjectInfo().getSpeedUnit());
        settingsOf("speedometer");
        tap("style", R.id.dashboard_analog);
        click(row("show_pointer"));
        click(row("show_unit"));
        click(row("animation"));
        back();
        HudObject dashboard = object("speedometer");
        assertEquals(DashboardStyle.ANALOG, getField(dashboard, "style"));
        Object[] elements = getField(dashboard, "elements");
        // The dashboard's elements array follows the toggles: slots 2 and 4 are empty and slot 3
        // is present.
        assertNull(elements[2]);
        assertNotNull(elements[3]);
        assertNull(elements[4]);
        assertFalse((boolean) getField(dashboard, "animated"));
        settingsOf("clock");
        tap("hour_format", R.id.hourFormat_24Button);
        click(row("seconds"));
        back();
        assertEquals(HourFormat._24, getField(object("clock"), "hourFormat"));
        assertTrue((boolean) getField(object("clock"), "showSeconds"));
        settingsOf("speed_graph");
        click(row("show_frame"));
        back();
        // show_frame is read from the graph the object holds, not from the object itself.
        assertFalse((boolean) getField(getField(object("speed_graph"), "graph"), "showFrame"));
    }

    @Test
    public void gpsObjectsTakeTheirFormatAndUnitAndHideInAnOrientationTheyRefuse() {
        // Profile 2 holds the GPS objects used here.
        PrefsHelper.setInt(app, PrefKey.LAST_PROFILE_ID, 2);
        start();
        settingsOf("latitude");
        tap("gps_format", R.id.gpsFormat_dec5Button);
        back();
        assertEquals(GpsFormat.DECIMAL_5, getField(object("latitude"), "format"));
        settingsOf("gps_altitude");
        tap("distance_unit", R.id.distance_metricButton);
        back();
        assertEquals(DistanceUnit.METRIC, object("gps_altitude").getObjectInfo().getDistanceUnit());
        // Only gps_altitude changes unit; gps_accuracy keeps imperial.
        assertEquals(DistanceUnit.IMPERIAL, object("gps_accuracy").getObjectInfo().getDistanceUnit());
        settingsOf("longitude");
        tap("orientation", R.id.orientation_landButton);
        back();
        // Once limited to landscape, longitude is no longer in the grid.
        assertNull(object("longitude"));
        back();
        // The choice is stored as orientation=1 once the HUD is left.
        assertTrue(stored(2, "longitude").contains("orientation=1;"));
    }

    @Test
    public void anObjectsSettingsScreenOutlastsARecreatedActivity() {
        // The activity is built directly rather than through start(), so the test holds the
        // controller and can recreate the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        settingsOf("speed");
        colour("color", R.id.color_3);
        // The activity is recreated while the object's settings screen is still open. Back must
        // still land on the HUD, and the speed object must carry GREEN.
        activity = controller.recreate().get();
        idle();
        back();
        assertTrue(top() instanceof MainFragment);
        assertEquals(GREEN, object("speed").getObjectInfo().getColor());
    }
}
