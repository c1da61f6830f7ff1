/*
 * Button-style settings row. It inflates a button layout into the parent, and a click anywhere on
 * the row starts the reset-profile dialog. It stores no value, so refresh has nothing to update.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.ViewGroup;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.ResetProfileSetting;
import mobi.almebex.hud.ui.activity.ResetProfileDialog;

public class ResetProfileSettingView extends SettingView {

    public ResetProfileSettingView(final Context context, final ResetProfileSetting setting) {
        super(context, setting, false);
    }

    @Override
    protected void initContent(ViewGroup parent) {
        inflate(getContext(), R.layout.view_button, parent);
        setOnClickListener(new ResetProfileClickListener(this));
    }

    void showResetProfileDialog(final Context context) {
        ResetProfileDialog.start(context);
    }

    @Override
    public void refresh() {
        // Nothing to do here
    }

}
