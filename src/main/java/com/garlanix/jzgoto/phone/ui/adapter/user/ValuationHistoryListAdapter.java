/*
 * Binds CacheValuationHistoryItem entries to rows showing the car name, a combined line of
 * mileage, registration date and city, the appraised price and the creation time. A market-status
 * icon appears only for a logged-in user. The item's isAdd string is first mapped to a number, and
 * that number then decides whether to hide the view or show it with one of two icons. The list
 * reference comes from the constructor or setHistories and is read directly.
 */
package com.garlanix.jzgoto.phone.ui.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.valuation.CacheValuationHistoryItem;

import java.util.List;

public class ValuationHistoryListAdapter extends BaseAdapter {

    private Context context;
    private List<CacheValuationHistoryItem> histories;

    public ValuationHistoryListAdapter(Context context, List<CacheValuationHistoryItem> histories) {
        this.context = context;
        this.histories = histories;
    }

    public void setHistories(List<CacheValuationHistoryItem> histories) {
        // Only swaps the reference; call notifyDataSetChanged afterwards to redraw.
        this.histories = histories;
    }

    @Override
    public int getCount() {
        // histories must be non-null before the adapter is attached, since its size is read
        // without a check.
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ValuationHistoryViewHolder holder;
        // A new row is inflated once and its five text views are cached in a tagged holder;
        // recycled rows reuse that holder.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_user_valuation_history_layout,
                    null);
            holder = new ValuationHistoryViewHolder();
            holder.carNameView = (TextView) view.findViewById(R.id.item_valuation_history_carname);
            holder.carInfoView = (TextView) view.findViewById(R.id.item_valuation_history_carinfo);
            holder.priceView = (TextView) view.findViewById(R.id.item_valuation_history_jzgprice);
            holder.marketStatusView = (TextView) view
                    .findViewById(R.id.item_valuation_history_marketstatus);
            holder.dateView = (TextView) view.findViewById(R.id.item_valuation_history_valdate);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ValuationHistoryViewHolder) view.getTag();
        }

        CacheValuationHistoryItem item = histories.get(position);
        holder.carNameView.setText(item.getStyleFullName());
        // Mileage gets a unit suffix, then the registration date and city follow, separated by
        // '|'.
        String carInfo = item.getMileage() + "万公里|" + item.getStrRegdate() + "|" + item.getStrCityName();
        holder.carInfoView.setText(carInfo);
        // The price gets a unit suffix and, being concatenated, reaches setText as text.
        holder.priceView.setText(item.getAppraisePrice() + "万");

        holder.dateView.setText(item.getCreateTime());

        // Logged-out users never see the market-status view.
        if (AppContext.isLoggedIn()){
            int isAdd = -1;
            String markStatus = item.getIsAdd();
            // A null from getIsAdd() is treated as an empty string; any unknown value maps to -1.
            switch (markStatus == null ? "" : markStatus) {
                case "0":
                    isAdd=0;
                    break;
                case "1":
                    isAdd = 1;
                    break;
                case "2":
                    isAdd = 2;
                    break;
                 default:
                     isAdd = -1;
                break;

            }

            // For -1 the view is left untouched, so a recycled row keeps the visibility and icon
            // it had at its previous position.
            switch (isAdd) {
                case -1:
                    break;
                case 0: {
                    // Hiding is enough for 0; any icon set earlier stays on the view but is not
                    // visible.
                    holder.marketStatusView.setVisibility(View.GONE);
                    break;
                }
                // Values 1 and 2 both show the view and differ only in the left compound drawable;
                // the top, right and bottom slots are cleared with 0.
                case 1: {
                    holder.marketStatusView.setVisibility(View.VISIBLE);
                    holder.marketStatusView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_shangjiantou, 0, 0, 0);
                    break;
                }
                case 2: {
                    holder.marketStatusView.setVisibility(View.VISIBLE);
                    holder.marketStatusView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_hongseiantou, 0, 0, 0);
                    break;
                }
            }
        } else {
            holder.marketStatusView.setVisibility(View.GONE);
        }

        return view;
    }

    class ValuationHistoryViewHolder {
        TextView carNameView;
        TextView carInfoView;
        TextView priceView;
        TextView marketStatusView;
        TextView dateView;
    }
}
