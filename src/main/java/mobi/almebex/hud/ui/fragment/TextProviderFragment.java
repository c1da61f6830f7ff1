/*
 * Lets the user give a text either by typing it or by picking a string resource, shown as two
 * pager pages with matching action bar tabs. It owns one TextOwnFragment and one
 * ResourceTextFragment, created in onCreate with itself as their listener. Their results go to the
 * host activity, which must implement TextProviderListener. Selecting a tab moves the pager and
 * changing the page selects the tab, so the two stay in step; moving to the resource page hides
 * the soft keyboard.
 */
package mobi.almebex.hud.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.DescriptionSetting;

public class TextProviderFragment extends Fragment implements ViewPager.OnPageChangeListener, ActionBar.TabListener, TextChangeListener, ResourceSelectionListener {
    TextOwnFragment textOwnFragment;
    ResourceTextFragment resourceFragment;
    private ViewPager pager;
	private TextProviderListener listener;

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		setRetainInstance(true);

        // Created once, because the fragment is retained; the pager adapter hands out these same
        // instances.
        textOwnFragment = new TextOwnFragment();
        resourceFragment = new ResourceTextFragment();

        textOwnFragment.setListener(this);
        resourceFragment.setListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_text_provider, container, false);
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        // The pages are nested fragments, so they go through the child fragment manager.
        pager.setAdapter(new TextPagerAdapter(this, getChildFragmentManager()));

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Specify that tabs should be displayed in the action bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Add tab 1
        actionBar.addTab(actionBar.newTab()
                .setText(R.string.setting_object_text_own)
                .setTabListener(this));
        // Add tab 2
        actionBar.addTab(actionBar.newTab()
                .setText(R.string.setting_object_text_res)
                .setTabListener(this));

        pager.setOnPageChangeListener(this);

        return rootView;
	}

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Tabs were added in page order, so a tab's position equals its page index.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) { }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSelectedNavigationItem(position);

        // Page 1 is the resource list, which needs no keyboard.
        if (position == 1) {
            hideKeyboard();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        /*
         * Find the currently focused view, so we can grab the correct window token from it.
         */
        View view = getActivity().getCurrentFocus();
        /*
         * Nothing to hide when no view has focus.
         */
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

	@Override
	public void onAttach(Activity activity) {
	    super.onAttach(activity);
		listener = (TextProviderListener) activity;
	}

    public void setText(String text) {
        // A resource reference is reduced to its bare name before both pages get it, so the
        // resource list can match it against entry names.
        if (DescriptionSetting.isResource(text)) {
            text = DescriptionSetting.stripResourcePrefix(text);
        }

        resourceFragment.setSelectedValue(text);
        textOwnFragment.setText(text);
    }

    @Override
    public void onTextChanged(String text) {
        // Typed text is forwarded unchanged.
        listener.onTextSelected(text);
    }

    @Override
    public void onResourceNameSelected(String name) {
        // add resource prefix
        name = DescriptionSetting.addResourcePrefix(name);

        // setText strips this same prefix, so a chosen resource comes back as the same list
        // selection.
        listener.onResourceSelected(name);
    }
}
