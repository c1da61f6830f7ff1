/*
 * Lists the string resource ids from HudStringIds and reports the resource entry name of a tapped
 * row to the listener set through setListener. The selected value is kept in selectedValue and
 * pushed into the adapter both when it is set and when the view is created, so a value set before
 * the view exists still shows up. The fragment is retained, so the list and adapter built in
 * onCreate are reused when the view is recreated.
 */
package mobi.almebex.hud.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import gps.hud.R;

import java.util.List;

import mobi.almebex.hud.HudStringIds;
import mobi.almebex.hud.ui.adapter.ResourceAdapter;

public class ResourceTextFragment extends Fragment implements AdapterView.OnItemClickListener {
    private ResourceAdapter adapter;
    private List values;
    private ResourceSelectionListener listener;
    private String selectedValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        values = HudStringIds.getStringIds();
        Context context = getActivity().getApplicationContext();
        adapter = new ResourceAdapter(context, values);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_res, container, false);

        ListView listView = (ListView) view.findViewById(R.id.resText_listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        adapter.setSelectedValue(selectedValue);

        return view;
    }

    public void setListener(ResourceSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Before onCreate the adapter is null, so the value is only kept here and is applied in
     * onCreateView.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        if (adapter != null) {
            adapter.setSelectedValue(selectedValue);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener, taps are ignored.
        if (listener != null) {
            int resId = (int) values.get(position);
            // The entry name is the resource's bare name, such as "foo" for R.string.foo, without
            // package or type.
            String name = getResources().getResourceEntryName(resId);
            listener.onResourceNameSelected(name);
        }
    }
}
