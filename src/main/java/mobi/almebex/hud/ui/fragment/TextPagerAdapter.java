package mobi.almebex.hud.ui.fragment;

import android.support.v4.app.Fragment;

public class TextPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final TextProviderFragment fragment;

    public TextPagerAdapter(TextProviderFragment fragment, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // There are always two pages, and any position other than 0 returns the resource fragment.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? fragment.textOwnFragment : fragment.resourceFragment;
    }
}
