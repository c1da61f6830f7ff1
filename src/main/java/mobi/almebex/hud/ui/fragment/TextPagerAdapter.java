package mobi.almebex.hud.ui.fragment;

import android.support.v4.app.Fragment;

public class TextPagerAdapter extends android.support.v4.app.aa {
    final TextProviderFragment fragment;

    public TextPagerAdapter(TextProviderFragment fragment, android.support.v4.app.t fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int b() {
        // There are always two pages, and any position other than 0 returns the resource fragment.
        return 2;
    }

    @Override
    public Fragment a(int position) {
        return position == 0 ? fragment.textOwnFragment : fragment.resourceFragment;
    }
}
