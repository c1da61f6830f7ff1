/*
 * Robolectric tests drive the main activity through a first start, adding objects from the picker
 * in edit mode, and leaving screens with Up and Back. Each test calls start() first and then acts
 * through the inherited helpers together with the private ones below. top() reads the fragment
 * filling the content container, find() walks a view tree collecting views of one type, and
 * choose() clicks a picker cell matched by id. Touch and back actions end with idle() so queued
 * work runs before the assertions read state.
 */
package mobi.almebex.hud.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import gps.hud.R;
import mobi.almebex.hud.App;
import mobi.almebex.hud.HudTest;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.ui.fragment.AboutFragment;
import mobi.almebex.hud.ui.fragment.ObjectsFragment;
import mobi.almebex.hud.ui.view.ProfileButton;

/** The launcher: the first start, several new objects, Up and Back. The user-job tests take the other routes. */
public class MainActivityTest extends HudTest {

    @Test
    public void startShowsThePredefinedProfile() {
        start();
        Profile profile = main().getProfile();
        assertTrue(profile.isSaved());
        // Every object of the saved profile must appear as a HudObject view in the grid, and each
        // must already be laid out with a nonzero size.
        List<HudObject> shown = find(grid(), HudObject.class);
        assertEquals(profile.getObjects().size(), shown.size());
        for (HudObject object : shown) {
            assertTrue(object.getWidth() > 0 && object.getHeight() > 0);
        }
        assertWindowStyledFrom(profile);
    }

    private void assertWindowStyledFrom(Profile profile) {
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        // The status bar takes the profile background color, and the brightness is compared with a
        // zero delta, so it must match exactly.
        assertEquals(profile.getBackground().getBackgroundColor(), activity.getWindow().getStatusBarColor());
        assertEquals(profile.getOrientation().getScreenOrientation(), activity.getRequestedOrientation());
        // The fullscreen flag counts as set when its bit is nonzero in the window flags.
        assertEquals(profile.isFullscreen(), (window.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(profile.getBrightness().getLevel(), window.screenBrightness, 0);
    }

    @Test
    public void addObjectButtonPlacesTheChosenObjects() {
        start();
        editMode();
        int before = find(grid(), HudObject.class).size();
        click(main().getView().findViewById(R.id.main_addObjectButton));
        assertTrue(top() instanceof ObjectsFragment);
        // The key's position in the registry doubles as the cell id that cell() matches against
        // each ProfileButton id.
        choose(R.id.objects_gridView, registryIndex("clock"));
        assertTrue(top() == main());
        click(main().getView().findViewById(R.id.main_addObjectButton));
        choose(R.id.objects_gridView, registryIndex("clock"));

        List<HudObject> clocks = objects("clock");
        assertEquals(before + 2, find(grid(), HudObject.class).size());
        // The total grows by two while three clocks are found, so the starting profile already
        // holds one clock. Because find() returns views in child order, index 2 is the last clock
        // added, and the assertions check that it starts out selected.
        assertEquals(3, clocks.size());
        assertNotEquals(clocks.get(1).getObjectInfo().getId(), clocks.get(2).getObjectInfo().getId());
        assertTrue(clocks.get(2).isSelected());
        // Tapping another clock moves the selection to it and clears it from the newest one.
        tap(clocks.get(1));
        assertTrue(clocks.get(1).isSelected());
        assertFalse(clocks.get(2).isSelected());
        assertTrue(main().getProfile().getObjects().contains(clocks.get(1).getObjectInfo()));
    }

    @Test
    public void upClosesTheOpenScreenAndBackOnTheHudClosesTheApp() {
        start();
        click(grid());
        click(top().getView().findViewById(R.id.menu_settings));
        assertTrue(top() instanceof AboutFragment);
        // Home is the Up item on the action bar, so this click stands for Up.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(top() == main());
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    private void editMode() {
        click(grid());
        click(top().getView().findViewById(R.id.menu_edit));
    }

    private int registryIndex(String key) {
        // The key set is copied into a list so its position can be read. That position follows the
        // registry map's iteration order.
        return new ArrayList<Object>(((App) app).getHudManager().getRegistry().getItems().keySet()).indexOf(key);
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

    /** A touch on an object in edit mode. */
    private void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp at point (1,1) inside the view, with no modifier state,
        // so the pair reads as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** The list cell (a ProfileButton) of item id on the top screen's list. */
    private ProfileButton cell(int listId, int id) {
        AdapterView<?> list = top().getView().findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh view for each position.
            // The search checks that view itself as well as its children.
            for (ProfileButton button : find(list.getAdapter().getView(i, null, list), ProfileButton.class)) {
                if (button.getId() == id) {
                    return button;
                }
            }
        }
        // The test fails here, naming the id, when no cell on the list carries it.
        throw new AssertionError("no cell " + id);
    }

    private void choose(int listId, int id) {
        click(cell(listId, id));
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
        // The search is pre-order: the root comes first, then each child subtree in index order.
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
