/*
 * Represents one HUD profile: identity fields, a rank, grid sizes for each orientation, a settings
 * map and a list of ObjectInfo. Both constructors run applyDefaults and then the subclass's
 * initSettings. The defaults fill only keys that are absent, so settings loaded from the cursor
 * are kept. The map is serialized and handed to each object as its style layer when the object is
 * added or the list is replaced. Objects added earlier keep the string they were given until then.
 * Iterating sorts the list in place by z-order.
 */
package mobi.almebex.hud.base.profile;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import mobi.almebex.hud.base.ColorResources;
import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemList;
import mobi.almebex.hud.base.grid.GridPosition;
import mobi.almebex.hud.base.orientation.BrightnessLevel;
import mobi.almebex.hud.base.orientation.DistanceUnit;
import mobi.almebex.hud.base.orientation.DistanceUnitSetting;
import mobi.almebex.hud.base.orientation.Orientation;
import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.orientation.SpeedUnitSetting;
import mobi.almebex.hud.base.style.ColorStyle;

public abstract class Profile implements Iterable<ObjectInfo> {
    /**
     * -1 marks a profile that has not been saved yet; isSaved checks exactly this value.
     */
    private int id = -1;
    private int uid = 0;
    private String name = "";
    private int version = 0;
    /**
     * The landscape and portrait defaults are the same pair with the numbers swapped: 6,4 and 4,6.
     */
    private GridPosition sizeLandscape = new GridPosition(6, 4);
    private GridPosition sizePortrait = new GridPosition(4, 6);
    /**
     * Raw list holding ObjectInfo elements. setObjects and iterator depend on every element being
     * an ObjectInfo.
     */
    private List objects = new LinkedList();
    private ItemConfig settingsMap = new ItemConfig();
    private ItemList settingList = new ItemList();
    /**
     * Wraps the same settingList, so items that initSettings adds through the builder land in the
     * list that buildSettings returns.
     */
    private SettingsBuilder settingsBuilder = new SettingsBuilder(settingList);
    private int rank = 0;

    protected abstract ColorStyle loadBackground(String name);

    protected abstract void initSettings(SettingsBuilder builder);

    protected abstract ColorStyle defaultBackground();

    /**
     * applyDefaults and initSettings call abstract methods from the constructor. Subclass fields
     * are not yet initialized when defaultBackground and initSettings run.
     */
    public Profile(Context context) {
        applyDefaults(context);
        initSettings(settingsBuilder);
    }

    /**
     * Every column read here must exist in the row. Defaults are applied after loading, so they
     * fill only keys missing from the stored settings string.
     */
    public Profile(Context context, Cursor cursor) {
        this.id = cursor.getInt(cursor.getColumnIndex("_id"));
        this.uid = cursor.getInt(cursor.getColumnIndex("uid"));
        this.name = cursor.getString(cursor.getColumnIndex("name"));
        this.version = cursor.getInt(cursor.getColumnIndex("version"));
        this.sizeLandscape = GridPosition.parse(cursor.getString(cursor.getColumnIndex("size_landscape")));
        this.sizePortrait = GridPosition.parse(cursor.getString(cursor.getColumnIndex("size_portrait")));
        this.settingsMap = new ItemConfig(cursor.getString(cursor.getColumnIndex("settings")));
        this.rank = cursor.getInt(cursor.getColumnIndex("rank"));

        applyDefaults(context);
        initSettings(settingsBuilder);
    }

    /**
     * Every call passes overwrite false, so each default is written only when its key is not
     * already in the map.
     */
    private void applyDefaults(Context context) {
        setColorIfMissing(context.getResources().getColor(ColorResources.object_primary), false);
        setSecondColorIfMissing(context.getResources().getColor(ColorResources.object_secondary), false);
        setBackgroundIfMissing(defaultBackground(), false);
        setLightOnStartIfMissing(true, false);
        setFullscreenIfMissing(true, false);
        setHudModeIfMissing(false, false);
        setSmartHudModeIfMissing(false, false);
        setOrientationIfMissing(Orientation.LANDSCAPE_PORTRAIT, false);
        setBrightnessIfMissing(BrightnessLevel.DEFAULT, false);
        setSpeedUnitIfMissing(SpeedUnitSetting.defaultUnit(), false);
        setDistanceUnitIfMissing(DistanceUnitSetting.defaultUnit(), false);
    }

    /**
     * Loads the current map into the list that initSettings filled, matching values to items by
     * key.
     */
    public ItemList buildSettings() {
        settingList.load(settingsMap.serialize());
        return settingList;
    }

    /**
     * Leaves out _id; the row id is kept in the id field and set through setId.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("version", version);
        values.put("name", name);
        values.put("size_landscape", sizeLandscape.toString());
        values.put("size_portrait", sizePortrait.toString());
        values.put("settings", settingsMap.serialize());
        values.put("rank", rank);
        return values;
    }

    /**
     * The style layer is pushed before the object joins the list, so its merged getters already
     * reflect the profile.
     */
    public void addObject(ObjectInfo object) {
        object.setStyleSettings(settingsMap.serialize());
        objects.add(object);
    }

    /**
     * Each element is cast, so a non-ObjectInfo element throws ClassCastException. The caller's
     * list is stored as is and shared, not copied.
     */
    public void setObjects(List objects) {
        for (Object object : objects) {
            ObjectInfo objectInfo = (ObjectInfo) object;
            objectInfo.setStyleSettings(settingsMap.serialize());
        }
        this.objects = objects;
    }

    public List getObjects() {
        return objects;
    }

    /**
     * Uses List.remove(Object): it removes the first element equal to the argument and returns
     * whether one was found.
     */
    public boolean removeObject(ObjectInfo objectInfo) {
        return objects.remove(objectInfo);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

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

    public void setSizeLandscape(GridPosition sizeLandscape) {
        this.sizeLandscape = sizeLandscape;
    }

    public void setSizePortrait(GridPosition sizePortrait) {
        this.sizePortrait = sizePortrait;
    }

    public void incrementRank() {
        this.rank++;
    }

    public boolean isSaved() {
        return id != -1;
    }

    public String getSettingsString() {
        return settingsMap.serialize();
    }

    public void setSettingsString(String settingsString) {
        this.settingsMap = new ItemConfig(settingsString);
    }

    public Orientation getOrientation() {
        return Orientation.fromCode(settingsMap.getInt("orientation"));
    }

    public void setOrientation(Orientation orientation) {
        settingsMap.setInt("orientation", orientation.getCode());
    }

    /**
     * Each IfMissing setter delegates to shouldWrite, writing only when asked to overwrite or when
     * the key is absent.
     */
    public void setOrientationIfMissing(Orientation orientation, boolean overwrite) {
        if (shouldWrite("orientation", overwrite)) {
            setOrientation(orientation);
        }
    }

    public void setSpeedUnit(SpeedUnit unit) {
        settingsMap.setInt("speed_unit", unit.getCode());
    }

    public void setSpeedUnitIfMissing(SpeedUnit unit, boolean overwrite) {
        if (shouldWrite("speed_unit", overwrite)) {
            setSpeedUnit(unit);
        }
    }

    public void setDistanceUnit(DistanceUnit unit) {
        settingsMap.setInt("distance_unit", unit.getCode());
    }

    public void setDistanceUnitIfMissing(DistanceUnit unit, boolean overwrite) {
        if (shouldWrite("distance_unit", overwrite)) {
            setDistanceUnit(unit);
        }
    }

    public boolean isFullscreen() {
        return settingsMap.getBoolean("fullscreen");
    }

    public void setFullscreen(boolean fullscreen) {
        settingsMap.setBoolean("fullscreen", fullscreen);
    }

    public void setFullscreenIfMissing(boolean fullscreen, boolean overwrite) {
        if (shouldWrite("fullscreen", overwrite)) {
            setFullscreen(fullscreen);
        }
    }

    public void setLightOnStart(boolean lightOnStart) {
        settingsMap.setBoolean("light_on_start", lightOnStart);
    }

    public void setLightOnStartIfMissing(boolean lightOnStart, boolean overwrite) {
        if (shouldWrite("light_on_start", overwrite)) {
            setLightOnStart(lightOnStart);
        }
    }

    public BrightnessLevel getBrightness() {
        return BrightnessLevel.fromCode(settingsMap.getInt("brightness"));
    }

    public void setBrightness(BrightnessLevel level) {
        settingsMap.setInt("brightness", level.getCode());
    }

    public void setBrightnessIfMissing(BrightnessLevel level, boolean overwrite) {
        if (shouldWrite("brightness", overwrite)) {
            setBrightness(level);
        }
    }

    public boolean isHudMode() {
        return settingsMap.getBoolean("hud_mode");
    }

    public void setHudMode(boolean hudMode) {
        settingsMap.setBoolean("hud_mode", hudMode);
    }

    public void setHudModeIfMissing(boolean hudMode, boolean overwrite) {
        if (shouldWrite("hud_mode", overwrite)) {
            setHudMode(hudMode);
        }
    }

    public boolean isSmartHudMode() {
        return settingsMap.getBoolean("smart_hud_mode");
    }

    public void setSmartHudMode(boolean smartHudMode) {
        settingsMap.setBoolean("smart_hud_mode", smartHudMode);
    }

    public void setSmartHudModeIfMissing(boolean smartHudMode, boolean overwrite) {
        if (shouldWrite("smart_hud_mode", overwrite)) {
            setSmartHudMode(smartHudMode);
        }
    }

    public void setColor(int color) {
        settingsMap.setInt("color", color);
    }

    public void setColorIfMissing(int color, boolean overwrite) {
        if (shouldWrite("color", overwrite)) {
            setColor(color);
        }
    }

    public void setSecondColor(int secondColor) {
        settingsMap.setInt("second_color", secondColor);
    }

    public void setSecondColorIfMissing(int secondColor, boolean overwrite) {
        if (shouldWrite("second_color", overwrite)) {
            setSecondColor(secondColor);
        }
    }

    /**
     * Example: with overwrite false and "color" already in the map, this returns false and the
     * stored color stays.
     */
    private boolean shouldWrite(String key, boolean overwrite) {
        return overwrite || !settingsMap.containsKey(key);
    }

    /**
     * The background is stored by name; the subclass turns that name back into a ColorStyle.
     */
    public ColorStyle getBackground() {
        String background = settingsMap.getString("background");
        return loadBackground(background);
    }

    public void setBackground(ColorStyle background) {
        settingsMap.setString("background", background.getName());
    }

    public void setBackgroundIfMissing(ColorStyle background, boolean overwrite) {
        if (shouldWrite("background", overwrite)) {
            setBackground(background);
        }
    }

    /**
     * Sorting happens on every call and changes the order of the same list that getObjects
     * returns. Collections.sort is stable, so objects with equal z-order keep their relative
     * order.
     */
    @Override
    public Iterator<ObjectInfo> iterator() {
        Collections.sort(objects);
        return objects.iterator();
    }
}
