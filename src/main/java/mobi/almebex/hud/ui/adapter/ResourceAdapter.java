/*
 * Lists string resources by id, showing each resolved text with a mark beside the one that equals
 * the selected value. The values are Integer resource ids that getView resolves through the
 * context's resources. setSelectedValue stores the text to mark and calls notifyDataSetChanged so
 * that visible rows rebind with the new mark.
 */
package mobi.almebex.hud.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import gps.hud.R;

import java.util.List;

public class ResourceAdapter extends BaseAdapter {
	private Context context;
	private List values;
	private String selectedValue;
	private LayoutInflater inflater;
	
	@Override
	public Object getItem(int position) {
		return getValueAt(position);
	}
	
	public ResourceAdapter(Context context, List values) {
		this.context = context;
		this.values = values;
		
		inflater = LayoutInflater.from(context);
	}
	
	public void setSelectedValue(String selectedValue) {
		this.selectedValue = selectedValue;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ResourceViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.item_res, parent, false);
			holder = new ResourceViewHolder(this);
			holder.selectedMark = view.findViewById(R.id.res_selectedView);
			holder.valueText = (TextView) view.findViewById(R.id.res_value);
			
			view.setTag(holder);
		}
		else {
			holder = (ResourceViewHolder) view.getTag();
		}
		
		int valueRes = (Integer) values.get(position);
		String text = context.getResources().getString(valueRes);
		holder.valueText.setText(text);
		// The comparison uses resolved text, not resource ids, so two ids with the same text are
		// both marked. A null selection marks no row.
		holder.selectedMark
				.setVisibility(text.equals(selectedValue) ? View.VISIBLE : View.GONE);
		
		return view;
	}
	
	@Override
	public int getCount() {
		return values.size();
	}
	
	public Integer getValueAt(int position) {
		return (Integer) values.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
