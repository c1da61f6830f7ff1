/*
 * Edits free text in an EditText and hands it to a TextChangeListener when the OK button is
 * pressed. setText keeps the value and also writes it into the editor when the view exists, so a
 * value set earlier is applied in onCreateView.
 */
package mobi.almebex.hud.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import gps.hud.R;

public class TextOwnFragment extends Fragment {
    /**
     * Package-visible so TextOwnClickListener can read the editor and the listener.
     */
    EditText editText;
    TextChangeListener listener;

    private String text;
    /**
     * Created once per instance and reused by every view the retained fragment inflates.
     */
    private View.OnClickListener clickListener = new TextOwnClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_own, container, false);

        editText = (EditText) view.findViewById(R.id.text_editText);
        editText.setText(text);

        View okButton = view.findViewById(R.id.text_button);
        okButton.setOnClickListener(clickListener);

        return view;
    }

    public void setListener(TextChangeListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
        if (editText != null) {
            editText.setText(text);
        }
    }
}
