/*
 * Drives the started app through touches, clicks and Back, then checks the menu, the HUD-mode
 * tile, button and hint, the grid's edit mode with its snapping and limits, the object list, and
 * the saving or dropping of new profiles. Each test launches MainActivity through HudTest.start.
 * It reads results from the grid's children, the fragment in the content view and the profiles
 * ProfileManager stores. Touches go straight to the grid as MotionEvents in grid pixels, and every
 * helper idles the main looper after acting so posted work has run before the asserts.
 * backToTheNameDialog records the dialog intent in asked, which answer needs in order to return
 * the result, so the two run in that order.
 */
package mobi.almebex.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import gps.hud.R;
import mobi.almebex.hud.base.grid.FrameDrawable;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.gps.AverageSpeedObject;
import mobi.almebex.hud.gps.SpeedObject;
import mobi.almebex.hud.registry.database.ProfileManager;
import mobi.almebex.hud.ui.activity.SaveDialogActivity;
import mobi.almebex.hud.ui.adapter.ListItem;
import mobi.almebex.hud.ui.fragment.AboutFragment;
import mobi.almebex.hud.ui.fragment.MenuFragment;
import mobi.almebex.hud.ui.fragment.ObjectsFragment;
import mobi.almebex.hud.ui.fragment.ProfilesFragment;
import mobi.almebex.hud.ui.view.MenuImage;
import mobi.almebex.hud.ui.view.ProfileButton;
import mobi.almebex.hud.ui.view.info.HudModeInfoView;

/**
 * Menu, HUD mode, edit mode and new profiles, used from the started app as a user does. On the
 * default 320x470 screen the portrait grid is 4x6 cells of 80x78.3 px, each of 6x6 small cells.
 */
public class EditModeTest extends HudTest {

    // Menu (ProfilesMenuPanel, as Defaults sets)

    @Test
    public void menuShowsThreeProfilesMoreLoadsRemovesAndReachesItsScreens() {
        ProfileManager settings = settings();
        settings.setCurrentProfile(new HudProfile(app));
        settings.saveCurrentProfile(); // a fourth profile, the current one
        start();
        assertEquals(1, grid().getChildCount()); // the object buttons only
        // Outside edit mode a tap on the grid opens the menu.
        click(grid());
        assertTrue(top() instanceof MenuFragment);
        List<Profile> order = settings.getProfiles(false);
        // The menu lists profiles with the one saved last first; it got id 4.
        assertEquals(4, order.get(0).getId());
        // The first button is the current profile, which has no remove icon, while the others do.
        assertEquals(View.GONE, removeIcon(0).getVisibility());
        assertEquals(View.VISIBLE, removeIcon(2).getVisibility());
        assertEquals(View.VISIBLE, profileButton(2).getVisibility());
        // Four profiles exceed the three the menu shows, so More appears.
        View more = activity.findViewById(R.id.menu_moreProfiles);
        assertEquals(View.VISIBLE, more.getVisibility());
        click(more);
        assertTrue(top() instanceof ProfilesFragment);
        back();

        click(grid());
        click(removeIcon(2));
        // stored returns null once the database no longer holds that id.
        assertNull(stored(order.get(2).getId()));
        // Three profiles remain, which all fit, so More hides.
        assertEquals(View.GONE, activity.findViewById(R.id.menu_moreProfiles).getVisibility());
        click(profileButton(1));
        // Loading a profile closes the menu, leaving the back stack empty.
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertEquals(order.get(1).getId(), main().getProfile().getId());
        // The loaded profile's objects plus the object buttons, which are always the last child.
        assertEquals(12, grid().getChildCount());

        click(grid());
        click(activity.findViewById(R.id.menu_settings));
        assertTrue(top() instanceof AboutFragment);
        back();
        click(grid());
        click(activity.findViewById(R.id.menu_edit));
        assertTrue(grid().isHudEditMode());
    }

    // HUD mode

    @Test
    public void hudModeFromTheTileAndTheButtonMirrorsTheGridWithAHintShownOnce() throws Exception {
        start();
        View speed = object(SpeedObject.class);
        click(grid());
        View tile = activity.findViewById(R.id.menu_hudMode);
        // The tile offers the action: the on icon while HUD mode is off, the off icon once it is
        // on.
        assertEquals(R.drawable.ic_menu_hud_on, icon(tile));
        click(tile);
        assertEquals(R.drawable.ic_menu_hud_off, icon(tile));
        // The switch is written to the stored profile at once, not only on leaving the screen.
        assertTrue(stored(1).isHudMode());
        back();
        // settle runs 400 ms of delayed main-looper work, which idle alone would leave pending.
        settle();
        // getTop is an int, so 391.7 becomes 391.
        assertEquals(391, speed.getTop()); // drawn from the bottom up: 470 - 78.3
        View hint = hint();
        assertEquals(View.VISIBLE, hint.getVisibility());

        // The hint's off button ends HUD mode and the hint goes with it.
        click(hint.findViewById(R.id.hudMode_off));
        settle();
        assertFalse(stored(1).isHudMode());
        assertEquals(0, speed.getTop());
        assertNull(hint());

        // Column 280 / 80 = 3.5 and row 274 / 78.3 = 3.5 select cell 3,3 of the 4x6 grid.
        tap(280, 274); // the HUD-mode button object
        settle();
        assertTrue(stored(1).isHudMode());
        assertEquals(391, speed.getTop());
        // The hint was already shown in this activity, so switching on again brings no new one.
        assertNull(hint());
        click(grid());
        // The button and the menu tile share one state, so the tile follows the button.
        assertEquals(R.drawable.ic_menu_hud_off, icon(activity.findViewById(R.id.menu_hudMode)));
        back();
        settle();
        // Mirrored, row 3 of 6 becomes row 6 - 1 - 3 = 2, and 196 / 78.3 = 2.5 falls in it.
        tap(280, 196); // where the mirrored button now shows
        settle();
        assertFalse(stored(1).isHudMode());
        assertEquals(0, speed.getTop());
    }

    @Test
    public void hudHintClosesOnATapAndItsCloseButtonSilencesIt() {
        start();
        tap(280, 274); // the HUD-mode button object
        // A tap anywhere on the hint closes it without leaving HUD mode.
        click(hint().findViewById(R.id.info_root));
        settle();
        assertNull(hint());
        assertTrue(main().getProfile().isHudMode());

        start(); // HUD mode is stored, so the next start shows the hint again
        // The close button also closes the hint, and it keeps it from showing on later starts, as
        // the third start checks.
        click(hint().findViewById(R.id.hudMode_close));
        settle();
        assertNull(hint());
        assertTrue(main().getProfile().isHudMode());
        start();
        settle();
        assertNull(hint());
    }

    // Edit mode

    @Test
    public void editModeSelectsMovesResizesAndRemovesObjects() {
        start();
        // A long click on the grid enters edit mode and shows the add and settings buttons.
        assertTrue(grid().performLongClick());
        idle();
        assertTrue(grid().isHudEditMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_addObjectButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_settingsButton).getVisibility());

        HudObject avg = object(AverageSpeedObject.class); // 0,156 160x78
        // The point lies inside the object, so the tap selects it and shows its button bar.
        tap(40, 196);
        View buttons = activity.findViewById(R.id.objButtons_remove);
        assertTrue(avg.isSelected());
        assertEquals(View.VISIBLE, ((View) buttons.getParent()).getVisibility());
        // A tap on empty grid only deselects; in edit mode it opens no menu.
        click(grid());
        assertFalse(avg.isSelected());
        assertEquals(View.GONE, ((View) buttons.getParent()).getVisibility());
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());

        // Small cells are 80 / 6 = 13.33 wide and 78.3 / 6 = 13.05 high: 40 px is 3 small cells,
        // and 156 + 50 = 206 px is 15.8 rounded to 16.
        drag(40, 196, 80, 246); // by 40,50: to small cells 3,16 (40, 208.9)
        assertEquals(40, avg.getLeft());
        assertEquals(208, avg.getTop());
        // Read as cell and small cell, first across then down: 3 small cells is cell 0 plus 3, and
        // 16 is cell 2 plus 4.
        assertEquals("0,3,2,4", avg.getObjectInfo().getPositionPortrait().toString());
        // 190,278 lies just inside the bottom right corner of the moved object, at 200,286, so the
        // drag resizes instead of moving.
        drag(190, 278, 235, 328); // the corner by 45,50: 205x128 snaps to 15x10 small cells
        // 15 small cells of 13.33 make 200; 10 of 13.05 make 130.5, truncated to 130.
        assertEquals(200, avg.getWidth());
        assertEquals(130, avg.getHeight());
        // 15 small cells are 2 cells plus 3, and 10 are 1 cell plus 4.
        assertEquals("2,3,1,4", avg.getObjectInfo().getSizePortrait().toString());

        // The tap reselects the object, which the remove button needs.
        tap(60, 230);
        click(buttons);
        assertEquals(-1, grid().indexOfChild(avg));
        // The profile loses the object as well as the grid: 11 objects become 10.
        assertEquals(10, main().getProfile().getObjects().size());
        assertFalse(main().getProfile().getObjects().contains(avg.getObjectInfo()));
    }

    @Test
    public void dragsSnapToTheNearestSmallCellStayInsideTheGridAndKeepAMinimumSize() {
        start();
        grid().performLongClick();
        HudObject avg = object(AverageSpeedObject.class); // 0,156 160x78
        drag(40, 196, 385, -104); // by 345,-300: past the right and top edges
        // The left edge is held at 320 - 160 = 160 so the whole width stays on screen, and the top
        // stops at 0.
        assertEquals(160, avg.getLeft());
        assertEquals(0, avg.getTop());
        assertEquals("2,0,0,0", avg.getObjectInfo().getPositionPortrait().toString());
        drag(310, 70, 160, 0); // the corner by -150,-70: 10x8 grows to 3x2 small cells
        // 3 small cells of 13.33 make 40, and 2 of 13.05 make 26.1, truncated to 26.
        assertEquals(40, avg.getWidth());
        assertEquals(26, avg.getHeight());
        assertEquals("0,3,0,2", avg.getObjectInfo().getSizePortrait().toString());
        drag(190, 20, 390, 70); // by 200,50 past the right edge: 160x76, 12x5.8 small cells
        // The width is held to the 160 px between the object's left edge at 160 and the grid's
        // right edge. The height of 76 px is 5.8 small cells, rounded to 6, one full cell of 78.
        assertEquals(160, avg.getWidth());
        assertEquals(78, avg.getHeight());
        assertEquals("2,0,1,0", avg.getObjectInfo().getSizePortrait().toString());
    }

    /** 640 px high: rows of 106.7 px, small cells of 17.8 px. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void backSavesAMovedObjectWhereItWasDropped() {
        start();
        grid().performLongClick();
        HudObject avg = object(AverageSpeedObject.class); // row 2: 0,213
        // 213 + 107 = 320 is 18 small cells of 17.78, so the snap keeps it.
        drag(45, 250, 45, 357); // by 107: the start of row 3
        assertEquals(320, avg.getTop(), 1);
        // Back leaves edit mode and stores the layout.
        back();
        assertFalse(grid().isHudEditMode());
        settings().clearCurrentProfile(); // a new process reads the profile from the database
        start();
        // The top survives a reload from the database.
        assertEquals(320, object(AverageSpeedObject.class).getTop(), 1);
    }

    // Add an object

    @Test
    public void addObjectListsTheRegistryUnderHeadersAndPlacesTheChoice() {
        start();
        grid().performLongClick();
        idle();
        // The add button opens the object list over the grid.
        click(activity.findViewById(R.id.main_addObjectButton));
        assertTrue(top() instanceof ObjectsFragment);
        // In portrait the list has two columns, and each titled section starts a new row.
        assertEquals(Arrays.asList("SPEED AND DISTANCE", "GPS", "TIME", "BATTERY", "BUTTONS", "TEXT AND GRAPHICS"), headers(2));

        // Choosing an entry closes the list and adds the object in one step.
        choose("Speed");
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        // 11 objects plus the new one.
        assertEquals(12, main().getProfile().getObjects().size());
        // The new child sits just before the object buttons, which stay last.
        HudObject added = (HudObject) grid().getChildAt(grid().getChildCount() - 2);
        // The new object gets the next id after the existing 11.
        assertEquals(12, added.getObjectInfo().getId());
        assertTrue(added instanceof SpeedObject);
        // The added object comes in selected, so it can be moved right away.
        assertTrue(added.isSelected());
        assertEquals(0, added.getLeft());
        assertEquals(160, added.getWidth()); // the registry's 2x1 cells
        assertEquals(78, added.getHeight());
    }

    @Test
    @Config(qualifiers = "land")
    public void objectSectionsStartOnAFreshRowOfThreeInLandscape() {
        start();
        grid().performLongClick();
        click(activity.findViewById(R.id.main_addObjectButton));
        // Landscape lays the list in three columns; the same six sections each still start a row.
        assertEquals(6, headers(3).size());
    }

    // Leave edit mode with Back; a new profile

    @Test
    public void newProfileIsEmptyInEditModeAndDroppedWhenLeftEmpty() {
        start();
        click(grid());
        // A new profile opens straight in edit mode, with no menu left behind.
        click(activity.findViewById(R.id.menu_new));
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertTrue(grid().isHudEditMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_addObjectButton).getVisibility());
        assertEquals(1, grid().getChildCount()); // the object buttons only
        // The new profile exists only in memory until it is named.
        assertFalse(main().getProfile().isSaved());

        back();
        // An empty new profile is dropped without asking for a name.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(grid().isHudEditMode());
        // The grid goes back to profile 1 and its 12 children.
        assertEquals(1, main().getProfile().getId());
        assertEquals(12, grid().getChildCount());
        // Nothing was added to the database.
        assertEquals(3, settings().getProfiles(false).size());
    }

    @Test
    public void backAsksANameForANewProfileAndSavesItUnderThatName() {
        newProfileWithASpeed();
        SaveDialogActivity dialog = backToTheNameDialog();
        // Saving without a name shows a toast and keeps the dialog open.
        click(dialog.findViewById(R.id.saveDialog_saveButton));
        assertEquals("Enter name", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        ((EditText) dialog.findViewById(R.id.saveDialog_nameEdit)).setText("Trip");
        click(dialog.findViewById(R.id.saveDialog_saveButton));
        assertTrue(dialog.isFinishing());
        // The dialog's result must reach the activity before the grid leaves edit mode.
        answer(dialog);

        assertFalse(grid().isHudEditMode());
        Profile saved = stored(main().getProfile().getId());
        assertEquals("Trip", saved.getName());
        // Only the one Speed object was saved with the new profile.
        assertEquals(1, saved.getObjects().size());
        assertEquals(4, settings().getProfiles(false).size());
    }

    @Test
    public void backInTheNameDialogKeepsEditingAndDontSaveDropsTheNewProfile() {
        newProfileWithASpeed();
        SaveDialogActivity dialog = backToTheNameDialog();
        // Back in the dialog returns to editing, with the new object and the object buttons still
        // in the grid.
        dialog.onBackPressed();
        answer(dialog);
        assertTrue(grid().isHudEditMode());
        assertEquals(2, grid().getChildCount());

        dialog = backToTheNameDialog();
        // Don't save drops the new profile and restores profile 1.
        click(dialog.findViewById(R.id.saveDialog_removeButton));
        answer(dialog);
        assertFalse(grid().isHudEditMode());
        assertEquals(1, main().getProfile().getId());
        assertEquals(12, grid().getChildCount());
        assertEquals(3, settings().getProfiles(false).size());
    }

    // Helpers

    private ProfileManager settings() {
        return ((App) app).getProfileManager();
    }

    /** The profile as the database holds it, or null. */
    private Profile stored(int id) {
        for (Object profile : settings().getProfiles(true)) {
            if (((Profile) profile).getId() == id) {
                return (Profile) profile;
            }
        }
        return null;
    }

    private Fragment top() {
        // The fragment most recently placed in the content container, such as the menu or one of
        // its screens; the main fragment is reached by tag instead.
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private void back() {
        activity.onBackPressed();
        // Fragment transactions and posted work run before the caller asserts.
        idle();
    }

    private void settle() {
        // Runs 400 ms of delayed main-looper work, which idle alone would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private HudObject object(Class<?> type) {
        // isInstance also matches subclasses; the first match in child order wins.
        for (int i = 0; i < grid().getChildCount(); i++) {
            if (type.isInstance(grid().getChildAt(i))) {
                return (HudObject) grid().getChildAt(i);
            }
        }
        return null;
    }

    private View hint() {
        // The info layer holds the hint while it shows; null means it was closed.
        ViewGroup layers = (ViewGroup) activity.findViewById(R.id.main_infoLayersView);
        for (int i = 0; i < layers.getChildCount(); i++) {
            if (layers.getChildAt(i) instanceof HudModeInfoView) {
                return layers.getChildAt(i);
            }
        }
        return null;
    }

    private ViewGroup profileButton(int index) {
        // The menu's first child holds one button per profile, in the menu's order.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) top().getView()).getChildAt(0)).getChildAt(index);
    }

    private View removeIcon(int index) {
        // The icon is found by its text whatever its visibility, so the tests can check that
        // visibility.
        return withText(profileButton(index), "Remove");
    }

    /** The icon a menu tile shows. */
    private int icon(View tile) throws Exception {
        // Private fields are read by reflection: the tile's MenuImage holds a FrameDrawable, and
        // the resource its first frame was created from identifies the icon.
        Field image = MenuImage.class.getDeclaredField("drawable");
        image.setAccessible(true);
        Field frames = FrameDrawable.class.getDeclaredField("frames");
        frames.setAccessible(true);
        Object drawable = image.get(tile.findViewById(R.id.tile_roundedImage));
        return shadowOf(((Drawable[]) frames.get(drawable))[0]).getCreatedFromResId();
    }

    /** The section titles of the object list, each checked to start a row of that many cells. */
    private List<String> headers(int columns) {
        GridView list = (GridView) top().getView();
        assertEquals(columns, list.getNumColumns());
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ListItem item = (ListItem) list.getAdapter().getItem(i);
            // Untitled headers are skipped.
            if (item.isSectionHeader() && !item.getTitle().isEmpty()) {
                // A titled header must sit at a multiple of the column count, as the first cell of
                // its row; with 2 columns a header at index 5 fails.
                assertEquals(item.getTitle(), 0, i % columns);
                headers.add(item.getTitle());
            }
        }
        return headers;
    }

    /** Adds the object of that name through the add-object button and the object list. */
    private void add(String name) {
        click(activity.findViewById(R.id.main_addObjectButton));
        choose(name);
    }

    private void choose(String name) {
        View cell = withText(top().getView(), name);
        // The click is taken by the ProfileButton cell, not by its label, so the walk climbs to
        // it.
        while (!(cell instanceof ProfileButton)) {
            cell = (View) cell.getParent();
        }
        click(cell);
    }

    /** The view showing that text, shown or not. */
    private View withText(View view, String text) {
        // The text must match exactly; the first match in depth-first order is returned.
        return find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the coordinates are in the grid's own pixels,
        // because the event goes to the grid directly.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        grid().dispatchTouchEvent(event);
        // The event goes back to the pool once the grid has handled it.
        event.recycle();
        idle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Down and up at one point with no move between them make a tap, not a drag.
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void drag(float x, float y, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // A single move carries the whole offset, so the snap follows from one jump.
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private void newProfileWithASpeed() {
        start();
        click(grid());
        click(activity.findViewById(R.id.menu_new));
        // The Speed object makes the new profile non-empty, so Back asks for a name.
        add("Speed");
    }

    /**
     * The name dialog's intent, kept so answer can return the result for that request.
     */
    private Intent asked;

    /** Back in edit mode with a new profile: the name dialog that it starts. */
    private SaveDialogActivity backToTheNameDialog() {
        back();
        asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SaveDialogActivity.class.getName(), asked.getComponent().getClassName());
        // Robolectric only records the start, so the dialog is built and set up here from the same
        // intent.
        return Robolectric.buildActivity(SaveDialogActivity.class, asked).setup().get();
    }

    /** The dialog's result goes back to the HUD. */
    private void answer(SaveDialogActivity dialog) {
        // The dialog's result code and data reach the activity as the reply to asked.
        shadowOf(activity).receiveResult(asked, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        idle();
    }
}
