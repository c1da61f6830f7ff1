/*
 * Shows distance travelled, converted from meters to miles or kilometers, with two decimals, and
 * adds the unit to the title. The last formatted text and the current mask are kept in fields. The
 * mask widens by one digit whenever the text outgrows it and never shrinks. Both getEmptyValue and
 * drawValue refresh these fields from location data through updateValue.
 */
package mobi.almebex.hud.gps;

import android.content.Context;

import mobi.almebex.hud.base.grid.DistanceUnits;
import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.base.orientation.DistanceUnit;
import mobi.almebex.hud.objects.ObjectResources;
import mobi.almebex.hud.value.UnitValueObject;

public class DistanceObject extends UnitValueObject {

    /**
     * Last formatted distance; it is returned as the placeholder when no GPS data is cached.
     */
    private String valueText = "0.00";

    /**
     * Current value mask; it only ever gains leading "8" characters.
     */
    private String maskText = "888.88";

    public DistanceObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        useDistanceUnit();
        initListeners();
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        // The parent runs first, then the title is replaced with one that carries the unit suffix
        // for the current distance unit.
        super.onInfoChanged(info);
        String title = getResources().getString(getTitle());
        if (getDistanceUnit() == DistanceUnit.IMPERIAL) {
            title += " (mi)";
        } else {
            title += " (km)";
        }
        getArea().setTitleText(title);
    }

    @Override
    protected String getMask() {
        return maskText;
    }

    @Override
    protected String getEmptyValue() {
        // render default value from cached data if it is present
        if (getGpsData() != null) {
            // This may also widen the mask as a side effect.
            updateValue(getGpsData());
        }
        return valueText;
    }

    @Override
    protected int getTitle() {
        return ObjectResources.obj_distance;
    }

    @Override
    protected void drawValue(BorderedArea area, LocationState data) {
        updateValue(data);
        area.setValueText(valueText);
    }

    private void updateValue(LocationState data) {
        // For example, 1500 m in metric gives 1.5 km, which formats as "1.50".
        valueText = formatDistance(distanceIn(data));
        updateMask(valueText);
    }

    private float distanceIn(LocationState data) {
        final float distanceInMeters = data.getDistance().getDistance();
        return getDistanceUnit() == DistanceUnit.IMPERIAL
                ? DistanceUnits.toMiles(distanceInMeters)
                : DistanceUnits.toKilometers(distanceInMeters);
    }

    private String formatDistance(float distance) {
        // String.format uses the default locale, so the decimal separator may be a comma; the
        // length is unchanged.
        return String.format("%.2f", distance);
    }

    private void updateMask(String valueText) {
        // value got longer than the mask, make space for an additional symbol
        if (valueText.length() > maskText.length()) {
            maskText = "8" + maskText;
            getArea().setValueMask(maskText);
        }
    }
}
