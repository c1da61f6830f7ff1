/*
 * Shows a text status: the no-fix string as the mask and empty value, and the fix string whenever
 * drawValue runs with location data. Both strings are uppercased once, in the default locale, at
 * construction.
 */
package mobi.almebex.hud.gps.widget;

import android.content.Context;

import java.util.Locale;

import mobi.almebex.hud.objects.ObjectResources;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.value.UnitValueObject;

public class GpsStatusObject extends UnitValueObject {

    private String noFixText;
    private String fixText;

    public GpsStatusObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        Locale locale = Locale.getDefault();
        noFixText = getResources().getString(ObjectResources.obj_gps_status_no_fix).toUpperCase(locale);
        fixText = getResources().getString(ObjectResources.obj_gps_status_fix).toUpperCase(locale);
    }

    @Override
    protected String getMask() {
        // The mask is the no-fix text; drawValue clears it before setting the fix text.
        return noFixText;
    }

    @Override
    protected String getEmptyValue() {
        return noFixText;
    }

    @Override
    protected int getTitle() {
        return ObjectResources.obj_gps_status;
    }

    @Override
    protected void drawValue(BorderedArea area, LocationState locationState) {
        // Cleared before the text is set, so the fix string is shown without the no-fix mask.
        area.setValueMask(null);
        area.setValueText(fixText);
    }

}
