package mobi.almebex.hud.ui.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gps.hud.R;
import mobi.almebex.hud.ui.view.grid.GridLayout;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsThePredefinedProfile() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridLayout grid = (GridLayout) activity.findViewById(R.id.main_gridLayout);
        assertTrue(grid.getChildCount() > 0);
    }
}
