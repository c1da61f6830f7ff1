/*
 * A button whose tap sends the HUD_MODE action to the object listener, with its border, image and
 * edit-mode handling coming from ButtonObject.
 */
package mobi.almebex.hud.button;

import android.content.Context;

import mobi.almebex.hud.base.object.base.ObjectAction;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;

public class HudModeButton extends ButtonObject {

    public HudModeButton(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
    }

    @Override
    protected void performAction() {
        getListener().onAction(ObjectAction.HUD_MODE);
    }


}
