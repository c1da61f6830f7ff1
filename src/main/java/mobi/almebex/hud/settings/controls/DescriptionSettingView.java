/*
 * Row that shows only a description. The content parent is hidden, and refresh sets the
 * description text by resolving the setting against this view's context.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import mobi.almebex.hud.base.orientation.DescriptionSetting;

public class DescriptionSettingView extends SettingView {

    private DescriptionSetting setting;

    public DescriptionSettingView(final Context context, final DescriptionSetting setting) {
        super(context, setting, false);
        this.setting = setting;

        refresh();
    }

    @Override
    protected void initContent(ViewGroup parent) {
        // GONE removes the content area from the layout, so it takes no space.
        parent.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        setDescription(setting.resolve(getContext()));
    }

}
