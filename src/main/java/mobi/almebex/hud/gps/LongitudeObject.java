/*
 * Shows longitude as text in a user-selectable coordinate format, stored as the "gps_format"
 * setting. It mirrors the latitude object but uses the format's negative pattern for the mask,
 * since longitude carries a sign. The placeholder is built from that pattern with "-0" removed,
 * unless a previous position or a non-zero current longitude exists.
 */
package mobi.almebex.hud.gps;

import android.content.Context;

import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.base.orientation.GpsFormat;
import mobi.almebex.hud.base.orientation.GpsFormatSetting;
import mobi.almebex.hud.objects.ObjectResources;
import mobi.almebex.hud.value.UnitValueObject;

public class LongitudeObject extends UnitValueObject {

    /**
     * This is the initial format and also the default code registered for the setting.
     */
    private GpsFormat format = GpsFormat.DEG_MIN_SEC;

    public LongitudeObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        GpsFormatSetting formatSetting = new GpsFormatSetting("gps_format");
        // Registers the format setting with the default format's code as its value.
        getObjectInfo().addSetting(formatSetting, String.valueOf(format.getCode()));
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        super.onInfoChanged(info);
        // Replaces the format with the one matching the stored code.
        format = GpsFormat.fromCode(info.getSettings().getInt("gps_format"));
    }

    @Override
    protected int getTitle() {
        return ObjectResources.obj_longitude;
    }

    @Override
    protected String getMask() {
        // A longitude of exactly 0 counts as no position and falls back to the negative pattern as
        // the mask.
        return (getGpsData() == null || getGpsData().getPosition().getLongitude() == 0) ? format.getNegativePattern()
                : getGpsData().getPosition().formatLongitude(format);
    }

    @Override
    protected String getEmptyValue() {
        // The starting placeholder is the negative pattern with each "-0" removed; it is kept if
        // no position data applies.
        String empty = format.getNegativePattern().replace("-0", "");
        if (getGpsData() != null) {
            // The previous position wins over the current one; the current one is used only when
            // non-null and non-zero.
            if (getGpsData().hasPreviousPosition()) {
                empty = getGpsData().getPreviousPosition().formatLongitude(format);
            } else if (getGpsData().getPosition() != null && getGpsData().getPosition().getLongitude() != 0) {
                empty = getGpsData().getPosition().formatLongitude(format);
            }
        }
        return empty;
    }

    @Override
    protected void drawValue(BorderedArea area, LocationState data) {
        // The mask is reset to the negative pattern on every draw, keeping the width stable for
        // signed values.
        area.setValueMask(format.getNegativePattern());
        area.setValueText(data.getPosition().formatLongitude(format));
    }
}
