package mobi.almebex.hud.ui.fragment;

import mobi.almebex.hud.ui.activity.ActivityRequest;

/**
 * The header and subtitle are both passed as string resource ids.
 */
public interface FragmentHostListener {
    void showFragment(ActivityRequest request);
    void setHeaderRes(int headerRes);
    void setSubtitleRes(int subtitleRes);
}
