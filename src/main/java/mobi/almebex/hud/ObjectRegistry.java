/*
 * Fills the registry with every object the HUD can place, grouped under header items. HudRegistry
 * calls registerItems as its hook. Each header is a HudItem with only a name string. Each
 * placeable object goes through add, which wraps its view class, name string, thumbnail and
 * default cell size into a HudItem stored under its key. Keys are the names profiles store, so a
 * changed key no longer matches objects saved under the old one. Headers and objects share one
 * map, so each key must be unique across both.
 */
package mobi.almebex.hud;

import android.content.Context;

import gps.hud.R;

import mobi.almebex.hud.bar.BarObject;
import mobi.almebex.hud.base.grid.GridPosition;
import mobi.almebex.hud.basic.FrameObject;
import mobi.almebex.hud.basic.ImageObject;
import mobi.almebex.hud.basic.LineObject;
import mobi.almebex.hud.basic.TextObject;
import mobi.almebex.hud.battery.BatteryLevelView;
import mobi.almebex.hud.battery.BatteryPercentItem;
import mobi.almebex.hud.battery.BatteryTemperatureItem;
import mobi.almebex.hud.button.HudModeButton;
import mobi.almebex.hud.button.LoadProfileButton;
import mobi.almebex.hud.button.ProfileLinkButton;
import mobi.almebex.hud.button.SettingButton;
import mobi.almebex.hud.clock.ClockObject;
import mobi.almebex.hud.compass.CompassObject;
import mobi.almebex.hud.gauge.marks.Dashboard;
import mobi.almebex.hud.gps.AverageSpeedObject;
import mobi.almebex.hud.gps.CourseObject;
import mobi.almebex.hud.gps.DistanceObject;
import mobi.almebex.hud.gps.GpsAccuracyObject;
import mobi.almebex.hud.gps.GpsAltitude;
import mobi.almebex.hud.gps.LatitudeObject;
import mobi.almebex.hud.gps.LongitudeObject;
import mobi.almebex.hud.gps.MaxSpeedObject;
import mobi.almebex.hud.gps.SatelliteFixObject;
import mobi.almebex.hud.gps.SatelliteRadarObject;
import mobi.almebex.hud.gps.SpeedObject;
import mobi.almebex.hud.gps.widget.CircleStatusView;
import mobi.almebex.hud.gps.widget.CrosshairView;
import mobi.almebex.hud.gps.widget.GpsIconView;
import mobi.almebex.hud.gps.widget.GpsStatusObject;
import mobi.almebex.hud.gps.widget.GradientCircleView;
import mobi.almebex.hud.graph.SpeedGraphObject;
import mobi.almebex.hud.objects.SpeedUnitObject;
import mobi.almebex.hud.registry.HudItem;
import mobi.almebex.hud.registry.HudRegistry;
import mobi.almebex.hud.registry.ItemMap;

/**
 * The objects that can be placed on the HUD, in sections. Each item holds its name string, its
 * thumbnail drawable and its default size in cells. The keys are the object names stored in
 * profiles.
 */
public class ObjectRegistry extends HudRegistry {

    public ObjectRegistry(Context context) {
        super(context);
    }

    @Override
    protected void registerItems(ItemMap items) {
        // A header item is built from a name string alone, so it has no view class, thumbnail or
        // default size.
        items.addItem("header_speed_and_distance", new HudItem(this, R.string.obj_header_speed_and_distance));
        // The last two numbers are the default width and height in grid cells; here that is 2 wide
        // by 1 high.
        add(items, "speed", SpeedObject.class, R.string.obj_speed, R.drawable.thumb_speed, 2, 1);
        add(items, "speed_max", MaxSpeedObject.class, R.string.obj_speed_max, R.drawable.thumb_speed_max, 2, 1);
        add(items, "speed_avg", AverageSpeedObject.class, R.string.obj_speed_avg, R.drawable.thumb_speed_avg, 2, 1);
        // The key speedometer maps to the Dashboard class, and profiles store the key, not the
        // class name.
        add(items, "speedometer", Dashboard.class, R.string.obj_speedometer, R.drawable.thumb_speedometer, 2, 2);
        // The speed graph has the largest default size in this section, 3 by 2 cells.
        add(items, "speed_graph", SpeedGraphObject.class, R.string.obj_speed_graph, R.drawable.thumb_speed_graph, 3, 2);
        // speed_unit takes its name from R.string.speed_unit instead of an obj_ string.
        add(items, "speed_unit", SpeedUnitObject.class, R.string.speed_unit, R.drawable.thumb_speed_unit, 1, 1);
        add(items, "distance", DistanceObject.class, R.string.obj_distance, R.drawable.thumb_distance, 2, 1);

        items.addItem("header_gps", new HudItem(this, R.string.obj_header_gps));
        add(items, "latitude", LatitudeObject.class, R.string.obj_latitude, R.drawable.thumb_latitude, 2, 1);
        add(items, "longitude", LongitudeObject.class, R.string.obj_longitude, R.drawable.thumb_longitude, 2, 1);
        add(items, "gps_altitude", GpsAltitude.class, R.string.obj_gps_altitude, R.drawable.thumb_gps_altitude, 2, 1);
        add(items, "gps_accuracy", GpsAccuracyObject.class, R.string.obj_gps_accuracy, R.drawable.thumb_gps_accuracy, 2, 1);
        add(items, "gps_course", CourseObject.class, R.string.obj_gps_course, R.drawable.thumb_gps_course, 2, 1);
        // The key compass maps to BarObject, and the key mercator below maps to CompassObject.
        // Both default to 4 cells wide, and profiles store these keys.
        add(items, "compass", BarObject.class, R.string.obj_compass, R.drawable.thumb_compass, 4, 1);
        add(items, "mercator", CompassObject.class, R.string.obj_mercator, R.drawable.thumb_mercator, 4, 2);
        add(items, "satellites", SatelliteRadarObject.class, R.string.obj_satellites, R.drawable.thumb_satellites, 2, 2);
        add(items, "fix_sat", SatelliteFixObject.class, R.string.obj_fix_sat, R.drawable.thumb_fix_sat, 2, 1);
        add(items, "gps_status", GpsStatusObject.class, R.string.obj_gps_status, R.drawable.thumb_gps_status, 2, 1);
        // gps_icon is named by the plain R.string.gps string.
        add(items, "gps_icon", GpsIconView.class, R.string.gps, R.drawable.thumb_gps_icon, 1, 1);
        // gps_circle, gps_gradient and gps_crosshair all reuse the name string of gps_status, and
        // only their thumbnails differ.
        add(items, "gps_circle", CircleStatusView.class, R.string.obj_gps_status, R.drawable.thumb_gps_circle, 1, 1);
        add(items, "gps_gradient", GradientCircleView.class, R.string.obj_gps_status, R.drawable.thumb_gps_gradient, 1, 1);
        add(items, "gps_crosshair", CrosshairView.class, R.string.obj_gps_status, R.drawable.thumb_gps_crosshair, 1, 1);

        items.addItem("header_time", new HudItem(this, R.string.obj_header_time));
        // The time section holds only the clock.
        add(items, "clock", ClockObject.class, R.string.obj_clock, R.drawable.thumb_clock, 2, 1);

        items.addItem("header_battery", new HudItem(this, R.string.obj_header_battery));
        // battery and battery_level share one name string but differ in view class and thumbnail.
        add(items, "battery", BatteryPercentItem.class, R.string.obj_battery, R.drawable.thumb_battery, 1, 1);
        add(items, "battery_level", BatteryLevelView.class, R.string.obj_battery, R.drawable.thumb_battery_level, 1, 1);
        add(items, "battery_temperature", BatteryTemperatureItem.class, R.string.obj_battery_temperature, R.drawable.thumb_battery_temperature, 1, 1);

        items.addItem("header_buttons", new HudItem(this, R.string.obj_header_buttons));
        // Every button object defaults to a single cell.
        add(items, "hud_mode", HudModeButton.class, R.string.hud_mode, R.drawable.thumb_hud_mode, 1, 1);
        add(items, "load_profile", LoadProfileButton.class, R.string.obj_load_profile_button, R.drawable.thumb_load_profile, 1, 1);
        // profile_link places a ProfileLinkButton, which switches to the profile chosen in its own
        // setting.
        add(items, "profile_link", ProfileLinkButton.class, R.string.obj_profile_link, R.drawable.thumb_profile_link, 1, 1);
        add(items, "profile_settings", SettingButton.class, R.string.obj_profile_settings, R.drawable.thumb_profile_settings, 1, 1);

        items.addItem("header_ui", new HudItem(this, R.string.obj_header_ui));
        add(items, "text", TextObject.class, R.string.obj_text, R.drawable.thumb_text, 2, 1);
        add(items, "image", ImageObject.class, R.string.obj_image, R.drawable.thumb_image, 1, 1);
        add(items, "line", LineObject.class, R.string.obj_line, R.drawable.thumb_line, 2, 1);
        // The key border maps to FrameObject, with a default 2 by 2 cell frame.
        add(items, "border", FrameObject.class, R.string.obj_border, R.drawable.thumb_border, 2, 2);
    }

    /**
     * viewClass is a raw Class, so the compiler does not check which type it names.
     */
    private void add(ItemMap items, String key, Class viewClass, int nameId, int thumbId, int cellsX, int cellsY) {
        // The GridPosition built here holds the object's default size in cells, taken from cellsX
        // and cellsY, rather than a place on the grid.
        items.addItem(key, new HudItem(this, viewClass, nameId, thumbId, new GridPosition(cellsX, cellsY)));
    }
}
