/*
 * Row that shows a color swatch for a ColorSetting under the standard title and description
 * layout. initContent inflates the swatch, and refresh paints it with the setting's int value.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.ColorSetting;
import mobi.almebex.hud.ui.view.ColorView;

public class ColorSettingView extends SettingView {

    private ColorSetting setting;

    private ColorView colorView;

    public ColorSettingView(final Context context, final ColorSetting setting) {
        super(context, setting, false);
        this.setting = setting;
        // This call comes after setting is assigned. initContent already ran inside super, so
        // colorView exists by now.
        refresh();
    }

    @Override
    protected void initContent(ViewGroup parent) {
        final View view = inflate(getContext(), R.layout.view_setting_color, parent);
        colorView = (ColorView) view.findViewById(R.id.color);
    }

    @Override
    public void refresh() {
        colorView.setColor((int) setting.getValue());
    }

}
