/*
 * Checks two display rules under Robolectric. First, every screen opened over the HUD is an opaque
 * fragment that fills the whole content area. Second, a HUD mode button draws an image beneath its
 * clickable child, and that image is replaced by a solid colour while the child is pressed. Both
 * tests bring the main activity up with start() and drive it with idle(), find() and grid(). The
 * pixel test renders the button into a bitmap using native graphics.
 */
package mobi.almebex.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import mobi.almebex.hud.button.HudModeButton;
import mobi.almebex.hud.ui.activity.ActivityRequest;

/** Issue 11: what opens over the HUD hides it, and a HUD button shows its image. */
public class ReadableScreensTest extends HudTest {

    @Test
    public void eachScreenOverTheHudHidesIt() {
        start();
        Runnable[] screens = {
                activity::openMenu,
                activity::openProfiles,
                activity::openObjects,
                () -> activity.showProfile(main().getProfile()),
                () -> activity.showObject(main().getProfile().iterator().next()),
                () -> activity.openColorPicker(0xFF33B5E5),
                () -> activity.openBackgroundPicker("dark_matter"),
                () -> activity.openBorderPicker("default"),
                () -> activity.openImagePicker("1"),
                () -> { activity.openMenu(); activity.handleRequest(ActivityRequest.SETTINGS); },
        };
        // The content root gives the size that a covering screen must match. The top fragment in
        // android.R.id.content is read only after idle(), so its transaction has already run.
        View content = activity.findViewById(android.R.id.content);
        for (Runnable open : screens) {
            open.run();
            idle();
            View screen = activity.getFragmentManager().findFragmentById(android.R.id.content).getView();
            // An opaque background together with full width and height means nothing of the HUD
            // can show through or around the screen.
            assertEquals(PixelFormat.OPAQUE, screen.getBackground().getOpacity());
            assertEquals(content.getWidth(), screen.getWidth());
            assertEquals(content.getHeight(), screen.getHeight());
            // Back closes the screen, so the next entry opens over the HUD itself and not over the
            // screen before it.
            activity.onBackPressed();
            idle();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHudButtonShowsItsImageUnderItsTapView() {
        start();
        View button = find(grid(), v -> v instanceof HudModeButton);
        View tapView = find(button, View::hasOnClickListeners);
        Bitmap shown = draw(button);
        // A centre pixel that differs from the corner pixel at (1, 1) shows that an image is drawn
        // in the middle, not a plain fill.
        int centre = shown.getPixel(button.getWidth() / 2, button.getHeight() / 2);
        assertNotEquals(shown.getPixel(1, 1), centre);

        // Pressing the tap view, not the button itself, must still change what the button draws.
        // While pressed, both the corner and the centre are 0xFF33B5E5, so the image is covered.
        tapView.setPressed(true);
        Bitmap pressed = draw(button);
        assertEquals(0xFF33B5E5, pressed.getPixel(1, 1));
        assertEquals(0xFF33B5E5, pressed.getPixel(button.getWidth() / 2, button.getHeight() / 2));
    }

    /**
     * Renders the view at its laid-out size into a new ARGB_8888 bitmap so its pixels can be read
     * back. The view needs a non-zero width and height, since createBitmap rejects zero.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
