/*
 * Settings row that acts as a plain button. It inflates a button layout into the parent, and a
 * click on the whole row runs the setting's action.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.ViewGroup;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.ActionSetting;

public class ButtonSettingView extends SettingView {

    /**
     * Package-visible so ButtonClickListener can reach the action through owner.setting.
     */
    ActionSetting setting;

    public ButtonSettingView(final Context context, final ActionSetting setting) {
        super(context, setting, false);
        this.setting = setting;
        refresh();
    }

    @Override
    protected void initContent(ViewGroup parent) {
        inflate(getContext(), R.layout.view_button, parent);
        setOnClickListener(new ButtonClickListener(this));
    }

    @Override
    public void refresh() {
        // Nothing to do here
    }

}
