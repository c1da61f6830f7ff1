/*
 * Appends setting items to the list it was given, in the order its methods are called. Profile
 * passes its own setting list, so the sequence of calls in a subclass's initSettings decides the
 * item order. Item keys match the keys Profile writes into its settings map, which lets
 * Profile.buildSettings load stored values onto these items.
 */
package mobi.almebex.hud.base.profile;

import mobi.almebex.hud.base.StringResources;
import mobi.almebex.hud.base.screen.PrefKey;
import mobi.almebex.hud.base.settings.ItemList;
import mobi.almebex.hud.base.orientation.BackgroundSetting;
import mobi.almebex.hud.base.orientation.BooleanSetting;
import mobi.almebex.hud.base.orientation.BrightnessSetting;
import mobi.almebex.hud.base.orientation.ColorSetting;
import mobi.almebex.hud.base.orientation.DistanceUnitSetting;
import mobi.almebex.hud.base.orientation.DividerSetting;
import mobi.almebex.hud.base.orientation.HeaderSetting;
import mobi.almebex.hud.base.orientation.OrientationSetting;
import mobi.almebex.hud.base.orientation.ResetProfileSetting;
import mobi.almebex.hud.base.orientation.SpeedUnitSetting;

/**
 * Settings builder with methods that provide common headers,
 * dividers, and items.
 */
public class SettingsBuilder {
    /**
     * Shared with the caller, not copied, so each addition shows up in the caller's list.
     */
    private final ItemList settings;

    public SettingsBuilder(ItemList settings) {
        this.settings = settings;
    }

    public void addAppearance() {
        settings.add(new HeaderSetting(StringResources.setting_appearance));
    }

    public void addColor() {
        settings.add(new ColorSetting("color", StringResources.setting_first_color, 0));
    }

    public void addSecondColor() {
        settings.add(new ColorSetting("second_color", StringResources.setting_second_color, 0));
    }

    public void addBackground() {
        settings.add(new BackgroundSetting("background", StringResources.setting_background, 0));
    }

    public void addBehavior() {
        settings.add(new HeaderSetting(StringResources.setting_behavior));
    }

    /**
     * Besides adding the item, links it to PrefKey.FULLSCREEN through setPreference.
     */
    public void addFullscreen() {
        BooleanSetting fullscreen = new BooleanSetting("fullscreen", StringResources.setting_fullscreen, 0);
        fullscreen.setPreference(PrefKey.FULLSCREEN);
        settings.add(fullscreen);
    }

    public void addHudMode() {
        settings.add(new BooleanSetting("hud_mode", StringResources.hud_mode, 0));
    }

    public void addSmartHudMode() {
        settings.add(new BooleanSetting("smart_hud_mode",
                StringResources.setting_smart_hud_mode,
                StringResources.setting_smart_hud_mode_desc));
    }

    public void addOrientation() {
        settings.add(new OrientationSetting("orientation", StringResources.setting_orientation));
    }

    public void addBrightness() {
        settings.add(new BrightnessSetting("brightness"));
    }

    public void addUnits() {
        settings.add(new HeaderSetting(StringResources.setting_units));
    }

    /**
     * "speed_unit" and "distance_unit" match the keys Profile uses in setSpeedUnit and
     * setDistanceUnit.
     */
    public void addSpeedUnit() {
        settings.add(new SpeedUnitSetting("speed_unit", 0, 0));
    }

    public void addDistanceUnit() {
        settings.add(new DistanceUnitSetting("distance_unit"));
    }

    public void addReset() {
        settings.add(new HeaderSetting(StringResources.setting_reset));
    }

    /**
     * Adds both a divider and the reset-profile item. addReset adds only the header, so the reset
     * action itself comes from this method.
     */
    public void addDivider() {
        settings.add(new DividerSetting());
        settings.add(new ResetProfileSetting());
    }
}
