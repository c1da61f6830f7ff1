/*
 * Shows latitude as text in a user-selectable coordinate format. The format is registered as the
 * "gps_format" setting in the constructor and read back on every info change. When no usable
 * position exists, the mask and placeholder fall back to the format's padded pattern. The
 * placeholder prefers the previous position, then a non-zero current latitude.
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

public class LatitudeObject extends UnitValueObject {

    /**
     * This is the initial format and also the default code written into the setting.
     */
    private GpsFormat format = GpsFormat.DEG_MIN_SEC;

    public LatitudeObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        GpsFormatSetting formatSetting = new GpsFormatSetting("gps_format");
        // Registers the setting with this format's code as its default value.
        getObjectInfo().addSetting(formatSetting, String.valueOf(format.getCode()));
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        super.onInfoChanged(info);
        // Replaces the format with the one matching the stored code, so later masks and values use
        // it.
        format = GpsFormat.fromCode(info.getSettings().getInt("gps_format"));
    }

    @Override
    protected int getTitle() {
        return ObjectResources.obj_latitude;
    }

    @Override
    protected String getMask() {
        // A latitude of exactly 0 is treated as no position, so the padded pattern is used as the
        // mask.
        return (getGpsData() == null || getGpsData().getPosition().getLatitude() == 0) ? format.getPaddedPattern()
                : getGpsData().getPosition().formatLatitude(format);
    }

    @Override
    protected String getEmptyValue() {
        if (getGpsData() == null) {
            return format.getPaddedPattern();
        }
        // Order of choice: the previous position if there is one, then the current position when
        // it is non-null with a non-zero latitude, otherwise the padded pattern.
        return getGpsData().hasPreviousPosition() ? getGpsData().getPreviousPosition().formatLatitude(format)
                : ((getGpsData().getPosition() != null && getGpsData().getPosition().getLatitude() != 0) ? getGpsData().getPosition().formatLatitude(format)
                : format.getPaddedPattern());
    }

    @Override
    protected void drawValue(BorderedArea area, LocationState data) {
        // The mask is reset to the padded pattern on every draw, so a format change takes effect
        // on the next value.
        area.setValueMask(format.getPaddedPattern());
        area.setValueText(data.getPosition().formatLatitude(format));
    }
}
