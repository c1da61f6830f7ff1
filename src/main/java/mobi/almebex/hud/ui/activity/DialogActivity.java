/*
 * Base yes/no confirmation screen whose subclasses supply the message resource and the confirm and
 * cancel hooks. The yes button routes to OkClickListener. The no button and a tap on the root view
 * both route to CancelClickListener, and back also cancels.
 */
package mobi.almebex.hud.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import gps.hud.R;

public abstract class DialogActivity extends Activity {

    private View.OnClickListener cancelListener = new CancelClickListener(this);
    private View.OnClickListener okListener = new OkClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        TextView textView = (TextView) findViewById(R.id.dialog_text);
        textView.setText(getMessageResId());
        findViewById(R.id.dialog_yes).setOnClickListener(okListener);
        findViewById(R.id.dialog_no).setOnClickListener(cancelListener);
        findViewById(R.id.dialog_root).setOnClickListener(cancelListener);
    }

    protected abstract void onConfirmed();

    protected abstract void onCancelled();

    protected abstract int getMessageResId();

    @Override
    public void onBackPressed() {
        // Back runs onCancelled before setting the result, the reverse of the cancel listener's
        // order.
        onCancelled();
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
