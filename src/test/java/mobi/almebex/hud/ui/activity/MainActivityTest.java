package mobi.almebex.hud.ui.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import mobi.almebex.hud.HudTest;

public class MainActivityTest extends HudTest {

    @Test
    public void startShowsThePredefinedProfile() {
        start();
        assertTrue(grid().getChildCount() > 0);
    }
}
