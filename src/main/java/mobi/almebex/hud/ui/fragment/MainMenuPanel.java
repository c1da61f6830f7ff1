/*
 * Menu panel that turns taps on its six tiles into ActivityRequest values for the host callback.
 * bindViews must run on the inflated fragment_menu layout first, because it stores the HUD tile
 * that setHudMode changes. onClick picks the request by view id and hands it to openMode, which
 * passes it straight to the host. refresh does nothing, since this panel keeps no profile state.
 */
package mobi.almebex.hud.ui.fragment;

import android.view.View;

import gps.hud.R;

import mobi.almebex.hud.registry.HudRegistry;
import mobi.almebex.hud.registry.database.ProfileManager;
import mobi.almebex.hud.ui.activity.ActivityRequest;
import mobi.almebex.hud.ui.view.TileView;

public class MainMenuPanel implements View.OnClickListener, MenuPanel {

    private FragmentHostListener callback;
    /**
     * Held so setHudMode can swap its icon; it is null until bindViews runs.
     */
    private TileView hudModeView;

    public MainMenuPanel(FragmentHostListener callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    public void bindViews(View layout, ProfileManager profileManager, HudRegistry registry) {
        // The panel itself listens to every tile, so onClick must tell them apart by id.
        layout.findViewById(R.id.menu_editProfileView).setOnClickListener(this);
        layout.findViewById(R.id.menu_newProfileView).setOnClickListener(this);
        layout.findViewById(R.id.menu_loadProfileView).setOnClickListener(this);
        layout.findViewById(R.id.menu_removeProfileView).setOnClickListener(this);
        layout.findViewById(R.id.menu_settingsView).setOnClickListener(this);
        hudModeView = (TileView) layout.findViewById(R.id.menu_hudModeView);
        hudModeView.setOnClickListener(this);
    }

    @Override
    public void refresh(ProfileManager profileManager, HudRegistry registry) {

    }

    @Override
    public void setHudMode(boolean active) {
        // The null check lets the host call this before bindViews without failing; in that case
        // the call has no effect.
        if (hudModeView != null) {
            if (active) {
                hudModeView.setImageResId(R.drawable.ic_menu_hud_off);
            } else {
                hudModeView.setImageResId(R.drawable.ic_menu_hud_on);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A view whose id is not listed here sends no request.
        switch (v.getId()) {
            case R.id.menu_editProfileView:
                openMode(ActivityRequest.EDIT_MODE);
                break;
            case R.id.menu_newProfileView:
                openMode(ActivityRequest.NEW_PROFILE);
                break;
            case R.id.menu_loadProfileView:
                openMode(ActivityRequest.LOAD_PROFILE);
                break;
            case R.id.menu_removeProfileView:
                openMode(ActivityRequest.REMOVE_PROFILE);
                break;
            case R.id.menu_settingsView:
                openMode(ActivityRequest.SETTINGS);
                break;
            case R.id.menu_hudModeView:
                openMode(ActivityRequest.HUD);
                break;
        }
    }

    /**
     * The single place where a request leaves this panel.
     */
    private void openMode(ActivityRequest activityRequest) {
        callback.handleRequest(activityRequest);
    }
}
