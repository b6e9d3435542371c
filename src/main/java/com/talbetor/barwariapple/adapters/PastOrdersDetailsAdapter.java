package com.talbetor.barwariapple.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.models.responses.OrdersByUserIdResponse;

import java.util.ArrayList;

/**
 * Lists a past order's lines: product, quantity and unit price.
 */
public class PastOrdersDetailsAdapter extends RecyclerView.Adapter<PastOrdersDetailsAdapter.ViewHolder> {

    private Context context;
    private ArrayList<OrdersByUserIdResponse.Cart> data;

    public PastOrdersDetailsAdapter(Context context, ArrayList<OrdersByUserIdResponse.Cart> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_orders_details_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameTv.setText(data.get(position).getProduct().getTitle());
        holder.quantityTv.setText(" x " + data.get(position).getQuantity());
        holder.priceTv.setText(data.get(position).getProduct().getPrice() + context.getString(R.string.iqd));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.quantity_tv)
        TextView quantityTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
