/*
 * Compound button that shows a profile's title in Roboto Light, a level in a reflection view, a
 * thumbnail, and a remove button that callers show or hide. bindProfile builds the thumbnail info
 * from the registry and profile, while bindThumb takes ready-made thumbnail info and a title.
 * setId copies the id to the remove button, so one listener can tell which item either view
 * belongs to.
 */
package mobi.almebex.hud.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import gps.hud.R;

import mobi.almebex.hud.base.grid.FontCache;
import mobi.almebex.hud.base.grid.FontType;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.registry.HudRegistry;

public class ProfileButton extends LinearLayout {

    private TextView titleText;
    private ReflectionView reflectionView;
    private ProfileThumbView thumbView;
    private View removeButton;

    public ProfileButton(Context context) {
        super(context);
        initViews();
    }

    public ProfileButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProfileButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {

        inflate(getContext(), R.layout.view_button_profile, this);

        setBackgroundResource(R.drawable.button_menu);
        // Makes the whole layout accept taps, so a listener set on the button receives them.
        setClickable(true);

        titleText = (TextView) findViewById(R.id.profileText);
        reflectionView = (ReflectionView) findViewById(R.id.profileReflectionView);
        thumbView = (ProfileThumbView) findViewById(R.id.profile_thumb);
        removeButton = findViewById(R.id.profileRemove);

        Typeface roboto = FontCache.getTypeface(getContext(), FontType.ROBOTO_LIGHT);
        titleText.setTypeface(roboto);
    }

    public void bindProfile(int level, HudRegistry registry, Profile profile) {

        reflectionView.setLevel(level);

        ProfileThumbInfo thumbInfo = new ProfileThumbInfo(registry, profile);
        thumbView.setProfileThumbInfo(thumbInfo);

        String title = profile.getName();
        // Titles of the form res:<name> are replaced by the matching string resource through
        // resolveText.
        titleText.setText(resolveText(title));
    }

    public void bindThumb(int level, String profileTitle, ProfileThumbInfo thumbInfo) {

        reflectionView.setLevel(level);
        thumbView.setProfileThumbInfo(thumbInfo);

        titleText.setText(resolveText(profileTitle));
    }

    public void setId(int id) {
        super.setId(id);
        // After this the remove button can no longer be found by R.id.profileRemove; code reaches
        // it through the field set in initViews.
        removeButton.setId(id);
    }

    public void setOnRemoveClickListener(OnClickListener listener) {
        // Attaching a listener always shows the remove button again, so a reused button does not
        // stay hidden.
        setRemoveButtonVisibility(View.VISIBLE);
        removeButton.setOnClickListener(listener);
    }

    public void setRemoveButtonVisibility(int visibility) {
        removeButton.setVisibility(visibility);
    }

    public void setRightLineVisibility(int visibility) {
        findViewById(R.id.profile_lineRight).setVisibility(visibility);
    }

    // Titles of the form "res:<name>" refer to a string resource
    private String resolveText(String profileTitle) {
        // Every occurrence of "res:" is removed, not only a prefix; for example,
        // "res:profile_default" looks up the string profile_default. If no such resource exists
        // (id 0), the original title is returned unchanged, including "res:".
        if (profileTitle.contains("res:")) {
            String suffix = profileTitle.replace("res:", "");
            int id = getResources().getIdentifier(suffix, "string", getContext().getPackageName());
            if (id != 0) {
                profileTitle = getResources().getString(id);
            }
        }
        return profileTitle;
    }
}
