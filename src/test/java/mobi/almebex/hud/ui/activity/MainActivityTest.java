package mobi.almebex.hud.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import gps.hud.R;
import mobi.almebex.hud.App;
import mobi.almebex.hud.HudTest;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.orientation.BrightnessLevel;
import mobi.almebex.hud.base.orientation.Orientation;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.registry.database.ProfileManager;
import mobi.almebex.hud.settings.controls.SettingView;
import mobi.almebex.hud.ui.fragment.AboutFragment;
import mobi.almebex.hud.ui.fragment.BackgroundPickerFragment;
import mobi.almebex.hud.ui.fragment.BorderPickerFragment;
import mobi.almebex.hud.ui.fragment.ColorPickerFragment;
import mobi.almebex.hud.ui.fragment.ImagePickerFragment;
import mobi.almebex.hud.ui.fragment.MenuFragment;
import mobi.almebex.hud.ui.fragment.ObjectsFragment;
import mobi.almebex.hud.ui.fragment.ProfileSettingsFragment;
import mobi.almebex.hud.ui.fragment.ProfilesFragment;
import mobi.almebex.hud.ui.style.BackgroundStyle;
import mobi.almebex.hud.ui.view.ProfileButton;

/** The launcher's routes: each callback of the fragments opens its screen, each result ends in its call. */
public class MainActivityTest extends HudTest {

    @Test
    public void startShowsThePredefinedProfile() {
        start();
        Profile profile = main().getProfile();
        assertTrue(profile.isSaved());
        List<HudObject> shown = find(grid(), HudObject.class);
        assertEquals(profile.getObjects().size(), shown.size());
        for (HudObject object : shown) {
            assertTrue(object.getWidth() > 0 && object.getHeight() > 0);
        }
        assertWindowStyledFrom(profile);
    }

    private void assertWindowStyledFrom(Profile profile) {
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        assertEquals(profile.getBackground().getBackgroundColor(), activity.getWindow().getStatusBarColor());
        assertEquals(profile.getOrientation().getAngle(), activity.getRequestedOrientation());
        assertEquals(profile.isFullscreen(), (window.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(profile.getBrightness().getLevel(), window.screenBrightness, 0);
    }

    @Test
    public void menuTilesReachTheirRequests() {
        start();
        click(grid());
        click(top().getView().findViewById(R.id.menu_settings));
        assertTrue(top() instanceof AboutFragment);
        back();
        assertTrue(top() == main());

        click(grid());
        click(top().getView().findViewById(R.id.menu_edit));
        assertTrue(top() == main());
        assertTrue(grid().isHudEditMode());
        back();
        assertFalse(grid().isHudEditMode());

        click(grid());
        click(top().getView().findViewById(R.id.menu_new));
        assertFalse(main().getProfile().isSaved());
        assertTrue(grid().isHudEditMode());

        // the other panel's tiles (the "more" tile shows only beyond three profiles)
        activity.showFragment(ActivityRequest.LOAD_PROFILE);
        assertTrue(top() instanceof ProfilesFragment);
        back();
        activity.showFragment(ActivityRequest.REMOVE_PROFILE);
        assertTrue(top() instanceof ProfilesFragment);
        back();
        back();

        click(grid());
        click(top().getView().findViewById(R.id.menu_hudMode));
        assertTrue(main().isHudMode());
        back();
        click(grid());
        assertTrue(((MenuFragment) top()).isHudMode());
        click(top().getView().findViewById(R.id.menu_hudMode));
        assertFalse(main().isHudMode());
        assertFalse(((MenuFragment) top()).isHudMode());
    }

    @Test
    public void menuProfileButtonsLoadAndRemove() {
        start();
        ProfileManager profiles = ((App) app).getSettings();
        click(grid());
        Profile second = (Profile) profiles.getProfiles(false).get(1);
        click(find(top().getView(), ProfileButton.class).get(1));
        assertTrue(top() == main());
        assertEquals(second.getId(), main().getProfile().getId());

        click(grid());
        List<ProfileButton> buttons = find(top().getView(), ProfileButton.class);
        Profile third = (Profile) profiles.getProfiles(false).get(2);
        click(removeButton(buttons.get(2)));
        assertEquals(2, profiles.getProfiles(false).size());
        for (Object left : profiles.getProfiles(false)) {
            assertNotEquals(third.getId(), ((Profile) left).getId());
        }
        assertEquals(View.GONE, buttons.get(2).getVisibility());
    }

    @Test
    public void loadProfileButtonListsProfilesToLoadAndRemove() {
        start();
        ProfileManager profiles = ((App) app).getSettings();
        press(object("load_profile"));
        assertTrue(top() instanceof ProfilesFragment);
        Profile second = (Profile) profiles.getProfiles(false).get(1);
        click(removeButton(cell(R.id.profiles_gridView, 1)));
        assertTrue(top() instanceof ProfilesFragment);
        assertEquals(2, profiles.getProfiles(false).size());
        assertEquals(2, ((AdapterView<?>) top().getView().findViewById(R.id.profiles_gridView)).getAdapter().getCount());

        Profile other = (Profile) profiles.getProfiles(false).get(1);
        assertNotEquals(second.getId(), other.getId());
        choose(R.id.profiles_gridView, 1);
        assertTrue(top() == main());
        assertEquals(other.getId(), main().getProfile().getId());
    }

    @Test
    public void addObjectButtonPlacesTheChosenObjects() {
        start();
        editMode();
        int before = find(grid(), HudObject.class).size();
        click(main().getView().findViewById(R.id.main_addObjectButton));
        assertTrue(top() instanceof ObjectsFragment);
        choose(R.id.objects_gridView, registryIndex("clock"));
        assertTrue(top() == main());
        click(main().getView().findViewById(R.id.main_addObjectButton));
        choose(R.id.objects_gridView, registryIndex("clock"));

        List<HudObject> clocks = objects("clock");
        assertEquals(before + 2, find(grid(), HudObject.class).size());
        assertEquals(3, clocks.size());
        assertNotEquals(clocks.get(1).getObjectInfo().getId(), clocks.get(2).getObjectInfo().getId());
        assertTrue(clocks.get(2).isSelected());
        tap(clocks.get(1));
        assertTrue(clocks.get(1).isSelected());
        assertFalse(clocks.get(2).isSelected());
        assertTrue(main().getProfile().getObjects().contains(clocks.get(1).getObjectInfo()));
    }

    @Test
    public void objectSettingsPickersWriteBackOnClose() {
        start();
        editMode();
        HudObject button = object("hud_mode");
        draw(button);
        tap(button);
        click(grid().findViewById(R.id.objButtons_settings));
        assertTrue(top() instanceof ProfileSettingsFragment);

        int color = button.getObjectInfo().getColor();
        click(row("color"));
        assertTrue(top() instanceof ColorPickerFragment);
        com.larswerkman.holocolorpicker.ColorPicker picker = top().getView().findViewById(R.id.picker);
        picker.setColor(0xFF20C040);
        int picked = picker.getColor();
        click(top().getView().findViewById(R.id.color_selectButton));
        assertTrue(top() instanceof ProfileSettingsFragment);

        click(row("border"));
        assertTrue(top() instanceof BorderPickerFragment);
        pick(R.id.borderPicker_gridView, 2);
        click(row("image"));
        assertTrue(top() instanceof ImagePickerFragment);
        pick(R.id.borderPicker_gridView, 1);
        assertTrue(top() instanceof ProfileSettingsFragment);

        back();
        assertTrue(top() == main());
        ObjectInfo info = button.getObjectInfo();
        assertNotEquals(color, picked);
        assertEquals(picked, info.getColor());
        assertEquals(mobi.almebex.hud.ui.style.BorderStyle.values()[2].getStyle().getName(), info.getSettings().getString("border"));
        assertEquals(mobi.almebex.hud.ui.style.ImageStyle.values()[1].getName(), info.getSettings().getString("image"));
    }

    @Test
    public void textAndProfileLinkSettingsUseTheirScreens() {
        start();
        editMode();
        click(main().getView().findViewById(R.id.main_addObjectButton));
        choose(R.id.objects_gridView, registryIndex("text"));
        click(grid().findViewById(R.id.objButtons_settings));
        click(row("text"));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextProviderActivity.class.getName(), started.intent.getComponent().getClassName());
        assertNotNull(started.intent.getStringExtra("text"));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("text", "Road"));
        back();
        assertEquals("Road", objects("text").get(0).getObjectInfo().getSettings().getString("text"));

        int current = main().getProfile().getId();
        Profile third = (Profile) ((App) app).getSettings().getProfiles(false).get(2);
        click(main().getView().findViewById(R.id.main_addObjectButton));
        choose(R.id.objects_gridView, registryIndex("profile_link"));
        click(grid().findViewById(R.id.objButtons_settings));
        click(row("profile"));
        assertTrue(top() instanceof ProfilesFragment);
        choose(R.id.profiles_gridView, 2);
        assertTrue(top() instanceof ProfileSettingsFragment);
        back();
        assertEquals(current, main().getProfile().getId());
        assertEquals(third.getId(), objects("profile_link").get(0).getObjectInfo().getSettings().getInt("profile"));
    }

    @Test
    public void profileSettingsStyleTheWindowOnClose() {
        start();
        editMode();
        click(main().getView().findViewById(R.id.main_settingsButton));
        assertTrue(top() instanceof ProfileSettingsFragment);
        click(row("background"));
        assertTrue(top() instanceof BackgroundPickerFragment);
        pick(R.id.backgroundPicker_gridView, BackgroundStyle.COLOR_1.ordinal());
        assertTrue(top() instanceof ProfileSettingsFragment);
        click(row("fullscreen"));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        click(row("orientation").findViewById(R.id.orientation_landButton));
        click(row("brightness").findViewById(R.id.brightness_maxButton));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(top() == main());
        Profile profile = main().getProfile();
        assertEquals(BackgroundStyle.COLOR_1.getStyle().getName(), profile.getBackground().getName());
        assertEquals(Orientation.LANDSCAPE, profile.getOrientation());
        assertEquals(BrightnessLevel.MAX, profile.getBrightness());
        assertFalse(profile.isFullscreen());
        assertWindowStyledFrom(profile);
    }

    @Test
    public void backInEditModeAsksToSaveTheNewProfile() {
        start();
        Profile stored = main().getProfile();
        newProfileWithAClock();
        back();
        Intent save = saveDialog();
        shadowOf(activity).receiveResult(save, 4, null);
        assertTrue(grid().isHudEditMode());
        back();
        shadowOf(activity).receiveResult(saveDialog(), Activity.RESULT_OK, new Intent().putExtra("profile_name", "Mine"));
        assertFalse(grid().isHudEditMode());
        assertEquals("Mine", main().getProfile().getName());
        assertTrue(main().getProfile().isSaved());
        assertEquals(4, ((App) app).getSettings().getProfiles(false).size());

        newProfileWithAClock();
        back();
        shadowOf(activity).receiveResult(saveDialog(), Activity.RESULT_CANCELED, null);
        assertFalse(grid().isHudEditMode());
        assertTrue(main().getProfile().isSaved());
        assertEquals(4, ((App) app).getSettings().getProfiles(false).size());
    }

    @Test
    public void backOnTheHudClosesTheApp() {
        start();
        back();
        assertTrue(activity.isFinishing());

        shadowOf((android.location.LocationManager) app.getSystemService(android.location.LocationManager.class))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        start();
        back();
        assertFalse(activity.isFinishing());
        click(main().getView().findViewById(R.id.close_yes));
        assertTrue(activity.isFinishing());
    }

    private void newProfileWithAClock() {
        click(grid());
        click(top().getView().findViewById(R.id.menu_new));
        click(main().getView().findViewById(R.id.main_addObjectButton));
        choose(R.id.objects_gridView, registryIndex("clock"));
    }

    private Intent saveDialog() {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SaveDialogActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void editMode() {
        click(grid());
        click(top().getView().findViewById(R.id.menu_edit));
    }

    private int registryIndex(String key) {
        return new ArrayList<Object>(((App) app).getHudManager().getRegistry().getItems().keySet()).indexOf(key);
    }

    private HudObject object(String name) {
        return objects(name).get(0);
    }

    private List<HudObject> objects(String name) {
        List<HudObject> named = new ArrayList<>();
        for (HudObject object : find(grid(), HudObject.class)) {
            if (name.equals(object.getObjectInfo().getName())) {
                named.add(object);
            }
        }
        return named;
    }

    /** Clicks a HUD button object as a finger would: its click view. */
    private void press(View object) {
        for (View view : find(object, View.class)) {
            if (view != object && view.hasOnClickListeners()) {
                click(view);
                return;
            }
        }
    }

    /** A frame of a view drawn, as the screen would: an edit-mode button hides its click view. */
    private static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A touch on an object in edit mode. */
    private void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** The list cell (a ProfileButton) of item id on the top screen's list. */
    private ProfileButton cell(int listId, int id) {
        AdapterView<?> list = top().getView().findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            for (ProfileButton button : find(list.getAdapter().getView(i, null, list), ProfileButton.class)) {
                if (button.getId() == id) {
                    return button;
                }
            }
        }
        throw new AssertionError("no cell " + id);
    }

    private void choose(int listId, int id) {
        click(cell(listId, id));
    }

    /** A tile of a picker's grid. */
    private void pick(int gridId, int position) {
        AdapterView<?> grid = top().getView().findViewById(gridId);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    private static View removeButton(ProfileButton button) {
        for (View view : find(button, View.class)) {
            if (view != button && view.getId() == button.getId()) {
                return view;
            }
        }
        throw new AssertionError("no remove button");
    }

    private SettingView row(String key) {
        for (SettingView row : find(top().getView(), SettingView.class)) {
            if (key.equals(row.getSetting().getKey())) {
                return row;
            }
        }
        throw new AssertionError("no setting " + key);
    }

    private Fragment top() {
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private void back() {
        activity.onBackPressed();
        idle();
    }

    private static <T> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
