/*
 * Hosts a TextProviderFragment, pre-fills it with the "text" extra, and returns whatever text or
 * resource the fragment reports under the "text" result extra with RESULT_OK. Both selection
 * callbacks go through returnText, which finishes with a backward slide. Back also slides backward
 * but sets no result.
 */
package mobi.almebex.hud.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import gps.hud.R;

import mobi.almebex.common.util.ActivityTransitions;
import mobi.almebex.hud.ui.fragment.TextProviderFragment;
import mobi.almebex.hud.ui.fragment.TextProviderListener;

public class TextProviderActivity extends BaseActivity implements TextProviderListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_provider);
        // These calls on getSupportActionBar() are made before the fragment is looked up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0F);

        // Without extras the fragment keeps its own initial text; the lookup expects the layout to
        // declare text_fragment.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle args = getIntent().getExtras();
            String selection = args.getString("text");
            TextProviderFragment fragment = (TextProviderFragment) getSupportFragmentManager().findFragmentById(R.id
                    .text_fragment);
            fragment.setText(selection);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityTransitions.slideBackward(this);
    }

    @Override
    public void onTextSelected(String name) {
        returnText(name);
    }

    @Override
    public void onResourceSelected(String resource) {
        returnText(resource);
    }

    /**
     * Text and resource selections are returned under the same key, so the result alone does not
     * tell them apart.
     */
    private void returnText(String text) {
        Intent data = new Intent();
        data.putExtra("text", text);
        setResult(RESULT_OK, data);
        finish();
        ActivityTransitions.slideBackward(this);
    }


}
