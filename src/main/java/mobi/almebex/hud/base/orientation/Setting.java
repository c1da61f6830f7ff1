/*
 * An hour format item storing the int code under its key, plus the device-based detection that
 * HourFormat.fromCode uses for unknown codes.
 */
package mobi.almebex.hud.base.orientation;

import android.content.Context;
import android.text.format.DateFormat;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class Setting extends Item {

    /**
     * Returns _24 when the system uses 24-hour time, otherwise _12.
     */
    public static HourFormat detectHourFormat(Context context) {
        return DateFormat.is24HourFormat(context) ? HourFormat._24 : HourFormat._12;
    }

    public Setting(String key) {
        super(ItemType.HOUR_FORMAT, key, 0, 0);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getInt(getKey()));
    }
}
