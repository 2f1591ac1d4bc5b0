/*
 * Feeds a list of RechargeItem tiles to a grid: each cell is inflated once from the item_service
 * layout, then reused and rebound with its item's icon resource and title. The list is held as
 * passed in, so the count and the positions follow it directly.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.incomewalletapp.R;

import java.util.List;

import model.RechargeItem;

public class ServiceAdapter extends BaseAdapter {

    private final Context context;
    private final List<RechargeItem> items;
    private final String operatorType;

    public ServiceAdapter(Context context, List<RechargeItem> items, String operatorType) {
        this.context = context;
        this.items = items;
        this.operatorType = operatorType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RechargeItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stays tied to a tile only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service, parent, false);
        }
        RechargeItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.getIcon());
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
        return convertView;
    }
}
