/*
 * Previews the border style setting in a ColorView. The stored name becomes a BorderStyle, whose
 * style resource is used as the background, and whether the style is NONE decides the border
 * drawing and the fill color.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import gps.hud.R;

import mobi.almebex.common.util.Logger;
import mobi.almebex.hud.base.orientation.BorderSetting;
import mobi.almebex.hud.ui.style.BorderStyle;
import mobi.almebex.hud.ui.view.ColorView;

public class BorderSettingView extends SettingView {

    private BorderSetting setting;

    private ColorView colorView;

    public BorderSettingView(final Context context, final BorderSetting setting) {
        super(context, setting, false);
        this.setting = setting;
        refresh();
    }

    @Override
    protected void initContent(ViewGroup parent) {
        final View view = inflate(getContext(), R.layout.view_setting_background, parent);
        colorView = (ColorView) view.findViewById(R.id.background);
    }

    @Override
    public void refresh() {
        Logger.logInfo("BORDER: " + setting.getValue());
        // fromName maps the stored String back to a BorderStyle.
        final BorderStyle style = BorderStyle.fromName((String) setting.getValue());
        colorView.setBackgroundResource(style.getStyle().getValue());
        // Read as Android ARGB ints, 0 and 0x00ffffff both have a zero alpha byte, so neither
        // branch sets an opaque color.
        if (style == BorderStyle.NONE) {
            colorView.setDrawBorder(true);
            colorView.setColor(0);
        } else {
            colorView.setDrawBorder(false);
            colorView.setColor(0x00ffffff);
        }
    }

}
