/*
 * Describes one HUD object as stored in a profile: ids, name, a grid size and position for each
 * orientation, a z-order and a serialized user settings string. These are read from a Cursor row
 * and written back by toContentValues under the same column names. Settings live in three
 * ItemConfig layers: the profile's style layer, the object's own user layer, and a merged layer
 * rebuilt whenever either of the other two is replaced. The color, unit, orientation and border
 * getters read the merged layer. The editable setting list is built up by the use/add methods,
 * then filled by buildSettings. Subclasses resolve border styles, and objects sort by z-order.
 */
package mobi.almebex.hud.base.profile;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;

import mobi.almebex.hud.base.StringResources;
import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemList;
import mobi.almebex.hud.base.grid.GridPosition;
import mobi.almebex.hud.base.orientation.BorderSetting;
import mobi.almebex.hud.base.orientation.ColorSetting;
import mobi.almebex.hud.base.orientation.DistanceUnit;
import mobi.almebex.hud.base.orientation.DistanceUnitSetting;
import mobi.almebex.hud.base.orientation.Item;
import mobi.almebex.hud.base.orientation.Orientation;
import mobi.almebex.hud.base.orientation.OrientationSetting;
import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.orientation.SpeedUnitSetting;
import mobi.almebex.hud.base.style.NamedInt;

/**
 * Raw Comparable, so compareTo casts its argument. Comparing against anything that is not an
 * ObjectInfo throws ClassCastException.
 */
public abstract class ObjectInfo implements Comparable {
    private int id;
    private int profileId;
    private String name;
    private GridPosition sizeLandscape;
    private GridPosition sizePortrait;
    private GridPosition positionLandscape;
    private GridPosition positionPortrait;
    private Class objectClass;
    /**
     * Sort key used by compareTo, and so by Profile's iterator.
     */
    private long zOrder;
    private ItemList settingList;
    private ItemConfig styleSettings;
    private ItemConfig userSettings;
    /**
     * Both constructors leave this empty. It is filled only when setStyleSettings or
     * setUserSettings builds it from the two other layers.
     */
    private ItemConfig mergedSettings;

    public ObjectInfo() {
        styleSettings = new ItemConfig();
        userSettings = new ItemConfig();
        mergedSettings = new ItemConfig();
        initSettings();
    }

    /**
     * Expects every named column to be present in the row. objectClass is not stored in the row
     * and stays null until setObjectClass is called.
     */
    public ObjectInfo(Cursor cursor) {
        this.id = cursor.getInt(cursor.getColumnIndex("_id"));
        this.profileId = cursor.getInt(cursor.getColumnIndex("profile_id"));
        this.name = cursor.getString(cursor.getColumnIndex("name"));
        this.sizeLandscape = GridPosition.parse(cursor.getString(cursor.getColumnIndex("size_landscape")));
        this.sizePortrait = GridPosition.parse(cursor.getString(cursor.getColumnIndex("size_portrait")));
        this.positionLandscape = GridPosition.parse(cursor.getString(cursor.getColumnIndex("position_landscape")));
        this.positionPortrait = GridPosition.parse(cursor.getString(cursor.getColumnIndex("position_portrait")));
        this.zOrder = cursor.getLong(cursor.getColumnIndex("z_order"));
        this.userSettings = new ItemConfig(cursor.getString(cursor.getColumnIndex("settings")));
        this.styleSettings = new ItemConfig();
        this.mergedSettings = new ItemConfig();
        initSettings();
    }

    /**
     * Starts the list as [color, orientation]. Every later insert goes at size - 1, which keeps
     * orientation as the last item.
     */
    private void initSettings() {
        settingList = new ItemList();
        settingList.add(new ColorSetting("color", StringResources.setting_first_color, 0));
        settingList.add(new OrientationSetting("orientation", StringResources.setting_object_orientation));
    }

    protected abstract NamedInt defaultBorder();

    protected abstract NamedInt loadBorder(String name);

    public void useSecondColor() {
        // Example: with [color, orientation], size is 2, so the item goes in at index 1, giving
        // [color, second_color, orientation].
        settingList.insert(settingList.size() - 1, new ColorSetting("second_color", StringResources.setting_second_color, 0));
    }

    public void useSpeedUnit() {
        settingList.insert(settingList.size() - 1, new SpeedUnitSetting("speed_unit", 0, 0));
    }

    public void useDistanceUnit() {
        settingList.insert(settingList.size() - 1, new DistanceUnitSetting("distance_unit"));
    }

    /**
     * The subclass's default border name becomes the stored default. getBorder later turns that
     * name back into a NamedInt through loadBorder.
     */
    public void addBorderSetting() {
        addSetting(new BorderSetting("border", StringResources.setting_frame), defaultBorder().getName());
    }

    /**
     * A null default only adds the item to the list. A non-null default is written only if the
     * user layer lacks the key, so a value loaded from the cursor wins over the default.
     */
    public void addSetting(Item setting, String defaultValue) {
        String key = setting.getKey();
        if (defaultValue != null && !userSettings.containsKey(key)) {
            userSettings.setString(key, defaultValue);
        }
        settingList.insert(settingList.size() - 1, setting);
    }

    /**
     * Applies the style layer first, then the user layer, onto the same list. The two calls pass
     * true and false respectively.
     */
    public ItemList buildSettings() {
        settingList.applyConfig(styleSettings.serialize(), true);
        settingList.applyConfig(userSettings.serialize(), false);
        return settingList;
    }

    /**
     * Leaves out _id and objectClass. The row id is carried separately through getId and setId.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("profile_id", profileId);
        values.put("name", name);
        values.put("size_landscape", sizeLandscape.toString());
        values.put("size_portrait", sizePortrait.toString());
        values.put("position_landscape", positionLandscape.toString());
        values.put("position_portrait", positionPortrait.toString());
        values.put("z_order", zOrder);
        values.put("settings", userSettings.serialize());
        return values;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Any configuration other than portrait, including an undefined one, selects the landscape
     * value. The other orientation-based accessors below use the same rule.
     */
    public GridPosition getSizeForOrientation(Context context) {
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            return sizePortrait;
        }
        return sizeLandscape;
    }

    public GridPosition getSizeLandscape() {
        return sizeLandscape;
    }

    public GridPosition getSizePortrait() {
        return sizePortrait;
    }

    public void setSizeForOrientation(Context context, GridPosition size) {
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            this.sizePortrait = size;
        } else {
            this.sizeLandscape = size;
        }
    }

    public void setSizeLandscape(GridPosition sizeLandscape) {
        this.sizeLandscape = sizeLandscape;
    }

    public void setSizePortrait(GridPosition sizePortrait) {
        this.sizePortrait = sizePortrait;
    }

    public GridPosition getPositionForOrientation(Context context) {
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            return positionPortrait;
        }
        return positionLandscape;
    }

    public GridPosition getPositionLandscape() {
        return positionLandscape;
    }

    public GridPosition getPositionPortrait() {
        return positionPortrait;
    }

    public void setPositionForOrientation(Context context, GridPosition position) {
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            this.positionPortrait = position;
        } else {
            this.positionLandscape = position;
        }
    }

    public void setPositionLandscape(GridPosition positionLandscape) {
        this.positionLandscape = positionLandscape;
    }

    public void setPositionPortrait(GridPosition positionPortrait) {
        this.positionPortrait = positionPortrait;
    }

    public Class getObjectClass() {
        return objectClass;
    }

    public void setObjectClass(Class objectClass) {
        this.objectClass = objectClass;
    }

    public void setZOrder(long zOrder) {
        this.zOrder = zOrder;
    }

    /**
     * Replacing either layer rebuilds the merged layer from the current pair. This is how Profile
     * pushes its settings down into the object.
     */
    public void setStyleSettings(String styleSettings) {
        this.styleSettings = new ItemConfig(styleSettings);
        this.mergedSettings = new ItemConfig(this.styleSettings, this.userSettings);
    }

    public void setUserSettings(String userSettings) {
        this.userSettings = new ItemConfig(userSettings);
        this.mergedSettings = new ItemConfig(this.styleSettings, this.userSettings);
    }

    /**
     * Returns only the object's own user layer, not the merge. Keys present only in the profile's
     * style layer are not visible here.
     */
    public ItemConfig getSettings() {
        return userSettings;
    }

    public int getColor() {
        return mergedSettings.getInt("color");
    }

    public int getSecondColor() {
        return mergedSettings.getInt("second_color");
    }

    public Orientation getOrientation() {
        return Orientation.fromCode(mergedSettings.getInt("orientation"));
    }

    public SpeedUnit getSpeedUnit() {
        return SpeedUnit.fromCode(mergedSettings.getInt("speed_unit"));
    }

    public DistanceUnit getDistanceUnit() {
        return DistanceUnit.fromCode(mergedSettings.getInt("distance_unit"));
    }

    /**
     * The border is stored by name in the merged layer, and the subclass maps that name to a
     * NamedInt.
     */
    public NamedInt getBorder() {
        String border = mergedSettings.getString("border");
        return loadBorder(border);
    }

    /**
     * Returns the sign of the long difference rather than casting it to int. For example, zOrder 5
     * against 3 gives diff 2, which returns +1.
     */
    public int compareByZOrder(ObjectInfo other) {
        final long diff = zOrder - other.zOrder;
        if (diff > 0) return +1;
        if (diff < 0) return -1;
        return 0;
    }

    @Override
    public int compareTo(Object another) {
        return this.compareByZOrder((ObjectInfo) another);
    }

    /**
     * LANDSCAPE_PORTRAIT is allowed in every configuration. For example, with a portrait
     * configuration and LANDSCAPE requested, the second branch returns false.
     */
    public static boolean isOrientationAllowed(Context context, Orientation orientation) {
        if (orientation == Orientation.LANDSCAPE_PORTRAIT) {
            return true;
        }

        int configOrientation = context.getResources().getConfiguration().orientation;
        if (isLandscapeRotation(configOrientation) && orientation == Orientation.PORTRAIT) {
            return false;
        } else if (configOrientation == Configuration.ORIENTATION_PORTRAIT
                && orientation == Orientation.LANDSCAPE) {
            return false;
        }

        return true;
    }

    /**
     * True when the value equals any of the listed ActivityInfo landscape constants or
     * Configuration.ORIENTATION_LANDSCAPE.
     */
    private static boolean isLandscapeRotation(int rotation) {
        return rotation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                rotation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ||
                rotation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
                rotation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE ||
                rotation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
