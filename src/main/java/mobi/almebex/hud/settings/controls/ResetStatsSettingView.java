/*
 * Button-style settings row. It inflates a button layout into the parent, and a click anywhere on
 * the row starts the reset-stats dialog. It keeps no value, so refresh has nothing to update.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.ViewGroup;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.DividerSetting;
import mobi.almebex.hud.ui.activity.ResetStatsDialog;

public class ResetStatsSettingView extends SettingView {

    public ResetStatsSettingView(final Context context, final DividerSetting setting) {
        super(context, setting, false);
    }

    @Override
    protected void initContent(ViewGroup parent) {
        inflate(getContext(), R.layout.view_button, parent);
        setOnClickListener(new ResetStatsClickListener(this));
    }

    void showResetStatsDialog(final Context context) {
        ResetStatsDialog.start(context);
    }

    @Override
    public void refresh() {
        // Nothing to do here
    }

}
