/*
 * Supplies the hooks Profile calls: how a stored background name becomes a colour style, which
 * background a new profile gets, and which setting rows the profile offers. One constructor builds
 * a new profile, and the other reads one from a database cursor.
 */
package mobi.almebex.hud;

import android.content.Context;
import android.database.Cursor;

import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.base.profile.SettingsBuilder;
import mobi.almebex.hud.base.style.ColorStyle;
import mobi.almebex.hud.ui.style.BackgroundStyle;

/**
 * The app's profile: backgrounds come from the ui.style enums and the settings list from
 * SettingsBuilder.
 */
public class HudProfile extends Profile {

    public HudProfile(Context context) {
        super(context);
    }

    public HudProfile(Context context, Cursor cursor) {
        super(context, cursor);
    }

    @Override
    protected ColorStyle loadBackground(String name) {
        return BackgroundStyle.fromName(name).getStyle();
    }

    @Override
    protected ColorStyle defaultBackground() {
        // A new profile starts with the NONE background.
        return BackgroundStyle.NONE.getStyle();
    }

    @Override
    protected void initSettings(SettingsBuilder builder) {
        builder.addAppearance();
        builder.addColor();
        builder.addSecondColor();
        builder.addBackground();
        builder.addBehavior();
        builder.addFullscreen();
        builder.addHudMode();
        builder.addSmartHudMode();
        builder.addOrientation();
        builder.addBrightness();
        builder.addUnits();
        builder.addSpeedUnit();
        builder.addDistanceUnit();
        builder.addReset();
        builder.addDivider();
    }
}
