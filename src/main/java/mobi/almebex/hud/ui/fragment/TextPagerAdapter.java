/*
 * Serves TextProviderFragment's two pages: position 0 is the own-text fragment and any other
 * position is the resource list. Both come from the fragment's existing instances.
 */
package mobi.almebex.hud.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TextPagerAdapter extends FragmentPagerAdapter {
    final TextProviderFragment fragment;

    public TextPagerAdapter(TextProviderFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? fragment.textOwnFragment : fragment.resourceFragment;
    }
}
