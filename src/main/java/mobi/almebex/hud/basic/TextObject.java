/*
 * A HUD object that shows user-configured text in a child TextView filling the object. setupLabel
 * adds the view and registers text, size, gravity and font settings with defaults. onInfoChanged
 * reads these back, resolves the text, and applies the color, the size in sp, the gravity and the
 * typeface to the label. The drawing hooks are empty, and the child view renders the text.
 */
package mobi.almebex.hud.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.DescriptionSetting;
import mobi.almebex.hud.base.orientation.FontFamily;
import mobi.almebex.hud.base.orientation.FontSetting;
import mobi.almebex.hud.base.orientation.Gravity;
import mobi.almebex.hud.base.orientation.GravitySetting;
import mobi.almebex.hud.base.orientation.TextSizeSetting;
import mobi.almebex.hud.base.grid.FontCache;
import mobi.almebex.hud.base.grid.FontType;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;

public class TextObject extends HudObject {

    private TextView label;

    public TextObject(Context context, OnObjectListener listener, ObjectInfo objectInfo) {
        super(context, listener, objectInfo);
        setupLabel();
    }

    private void setupLabel() {
        this.label = new TextView(getContext());
        // This thin typeface shows only until onInfoChanged applies the font setting, whose
        // default is a different family.
        this.label.setTypeface(FontCache.getTypeface(getContext(), FontType.ROBOTO_THIN));
        this.label.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        addView(label);
        DescriptionSetting textSetting = new DescriptionSetting("text", R.string.setting_object_text_title, 0);
        getObjectInfo().addSetting(textSetting, "Lorem ipsum");
        // Settings are stored as strings. Size, gravity and font hold numbers as text and are read
        // back with getInt, so gravity and font are saved as codes, not names.
        getObjectInfo().addSetting(new TextSizeSetting("size"), String.valueOf(16));
        getObjectInfo().addSetting(new GravitySetting("gravity"), String.valueOf(Gravity.LEFT.getCode()));
        getObjectInfo().addSetting(new FontSetting("font"), String.valueOf(FontFamily.ROBOTO_LIGHT.getCode()));
        // Uses the same text as the "text" setting's default, so the label is not blank before the
        // first onInfoChanged.
        label.setText("Lorem ipsum");
    }

    @Override
    protected void onInfoChanged(ObjectInfo objectInfo) {
        this.label.setTextColor(objectInfo.getColor());
        String text = objectInfo.getSettings().getString("text");
        // The stored value goes through DescriptionSetting.resolveText before display rather than
        // being shown raw.
        text = DescriptionSetting.resolveText(getContext(), text);
        label.setText(text);
        int textSize = objectInfo.getSettings().getInt("size");
        // The size is in scaled pixels, so the default of 16 follows the user's font scale.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        Gravity gravity = Gravity.fromCode(objectInfo.getSettings().getInt("gravity"));
        label.setGravity(gravity.getAndroidGravity());
        FontFamily fontFamily = FontFamily.fromCode(objectInfo.getSettings().getInt("font"));
        label.setTypeface(FontCache.getTypeface(getContext(), fontFamily.getTypeface()));
    }

    @Override
    public void onServiceData(ServiceType event, Bundle data) {
    }

    @Override
    protected void setupServices(ServiceSet services) {
    }

    @Override
    protected void drawContent(Canvas canvas, PointF size) {
    }

    @Override
    public void drawOverlay(Canvas canvas, PointF size) {
    }

}
