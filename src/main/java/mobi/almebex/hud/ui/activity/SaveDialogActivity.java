/*
 * Name-entry dialog for a profile. The save button or the keyboard Done action calls save(), which
 * returns the text as the profile_name extra with RESULT_OK, or shows a toast if the text is
 * empty. The remove button returns RESULT_CANCELED and back returns result code 4. Callers read
 * the name back with getProfileName.
 */
package mobi.almebex.hud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import gps.hud.R;

public class SaveDialogActivity extends Activity {
    private EditText nameEdit;

    private View.OnClickListener saveListener = new SaveClickListener(this);
    private View.OnClickListener removeListener = new SaveCancelListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_dialog);
        nameEdit = (EditText) findViewById(R.id.saveDialog_nameEdit);
        findViewById(R.id.saveDialog_saveButton).setOnClickListener(saveListener);
        findViewById(R.id.saveDialog_removeButton).setOnClickListener(removeListener);
        nameEdit.setOnEditorActionListener(new SaveEditorActionListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back yields result code 4, distinct from the RESULT_CANCELED set by the remove button.
        setResult(4);
        super.onBackPressed();
    }

    final void save() {
        String profileName = nameEdit.getText().toString();
        if (isValidName(profileName)) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("profile_name", profileName);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else {
            showNameError();
        }
    }

    /**
     * Only emptiness is checked, so a name made only of spaces, e.g. "  ", passes.
     */
    private boolean isValidName(String name) {
        return name != null && name.length() > 0;
    }

    private void showNameError() {
        Toast.makeText(this, R.string.info_enter_name, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null when the intent or its extras are missing, as after back or remove, where no
     * data intent is set.
     */
    public static String getProfileName(Intent data) {
        if (data != null && data.getExtras() != null) {
            return data.getExtras().getString("profile_name");
        }
        return null;
    }
}
