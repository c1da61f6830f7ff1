package mobi.almebex.hud.bar;

import android.content.Context;

import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.object.compass.CompassObject;
import mobi.almebex.hud.base.profile.ObjectInfo;

/**
 * A compass object whose only change is that useGps always returns true.
 */
public class BarObject extends CompassObject {

    public BarObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
    }

    @Override
    protected boolean useGps() {
        return true;
    }
}
