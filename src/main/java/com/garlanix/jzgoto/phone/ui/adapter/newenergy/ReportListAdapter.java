package com.garlanix.jzgoto.phone.ui.adapter.newenergy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.newenergy.NewEnergyReportBean;

import java.util.List;

import common.base.adapter.listener.ItemClickListener;

/** A user's reports of one product: brand, VIN and query time per row; a tap opens the report. */
public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.Holder> {

    private final List<NewEnergyReportBean.ListDTO> reports;
    /**
     * Only chooses the label shown for reports not yet finished.
     */
    private final int productId;
    private ItemClickListener listener;

    public ReportListAdapter(List<NewEnergyReportBean.ListDTO> reports, int productId) {
        this.reports = reports;
        this.productId = productId;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_energy_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final NewEnergyReportBean.ListDTO report = reports.get(position);
        // Checked for null before unboxing. Status 1 adds nothing. Null or any other status adds "
        // 检测中" when productId is 3, else " 估价中". For example, status 0 with product 3 gives "…
        // 检测中".
        String state = report.getOrderStatus() != null && report.getOrderStatus() == 1 ? "" : (productId == 3 ? " 检测中" : " 估价中");
        holder.text.setText(report.getBrand() + " " + report.getVin() + " " + report.getSearchTime() + state);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick((ViewGroup) v.getParent(), v, report, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tvRowText);
        }
    }
}
