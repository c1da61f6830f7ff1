/*
 * Shows a boolean setting as a switch that only mirrors the stored value: the switch takes no
 * clicks itself, and refresh copies the setting into its checked state.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.BooleanSetting;

public class BooleanSettingView extends SettingView {

    private BooleanSetting setting;

    private SwitchCompat switchView;

    public BooleanSettingView(final Context context, final BooleanSetting setting) {
        super(context, setting, false);
        this.setting = setting;
        refresh();
    }

    @Override
    protected void initContent(ViewGroup parent) {
        final View view = inflate(getContext(), R.layout.view_setting_boolean, parent);
        switchView = (SwitchCompat) view.findViewById(R.id.setting_switch);
        // With clicking turned off, the switch does not toggle on its own, so its state changes
        // only through refresh.
        switchView.setClickable(false);
    }

    @Override
    public void refresh() {
        switchView.setChecked((boolean) setting.getValue());
    }

}
