/*
 * Shows a user's past orders in a RecyclerView, one row for each entry of the list given to the
 * constructor. onCreateViewHolder inflates a row and its ViewHolder binds the views and listens
 * for taps. onBindViewHolder fills in the date, the order code, one line for each cart item, a
 * summed total and a coloured status badge from the entry at that position. A tap opens
 * PastOrdersDetailActivity with the tapped entry, so the context must be a PastOrdersActivity. The
 * adapter keeps the caller's list itself rather than a copy.
 */
package com.talbetor.barwariapple.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.pastOrders.PastOrdersActivity;
import com.talbetor.barwariapple.activities.pastOrdersDetail.PastOrdersDetailActivity;
import com.talbetor.barwariapple.models.responses.OrdersByUserIdResponse;

import java.util.ArrayList;

public class PastOrdersAdapter extends RecyclerView.Adapter<PastOrdersAdapter.ViewHolder> {
    private Context context;
    /**
     * The empty list is replaced by the constructor's argument, so rows always reflect the
     * caller's list as it is at bind time.
     */
    private ArrayList<OrdersByUserIdResponse.Data> data = new ArrayList<>();

    public PastOrdersAdapter(Context context, ArrayList<OrdersByUserIdResponse.Data> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public PastOrdersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.past_orders_list_item, parent, false);

        return new PastOrdersAdapter.ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(PastOrdersAdapter.ViewHolder holder, int position) {

        // Keeps only the first ten characters of the creation timestamp; a shorter string throws
        // StringIndexOutOfBoundsException.
        holder.dateTv.setText(data.get(position).getCreatedAt().substring(0, 10));

        String products = "";
        Integer total = 0;

        holder.codeTv.setText(context.getString(R.string.code_) + data.get(position).getCode());

        if (data.get(position).getCart().size() != 0) {
            // Adds a "title x quantity" line and quantity times price for each cart item; for
            // example, items priced 1500 with quantity 2 and 750 with quantity 1 give a total of
            // 3750.
            for (int i = 0; i < data.get(position).getCart().size(); i++) {
                products = products + data.get(position).getCart().get(i).getProduct().getTitle() + " x " +
                        data.get(position).getCart().get(i).getQuantity() + "\n";
                total = total + data.get(position).getCart().get(i).getQuantity() *
                        data.get(position).getCart().get(i).getProduct().getPrice();
            }
        }

        // A null situation throws NullPointerException from the string switch; any other value
        // than the three listed is shown as pending, with black text on a gray shape.
        switch (data.get(position).getSituation()) {
            case "approved":
                holder.situation.setText(context.getString(R.string.approved));
                holder.situation.setTextColor(context.getResources().getColor(R.color.white));
                holder.situation.setBackground(context.getResources().getDrawable(R.drawable.rounded_yellow_shape));
                break;

            case "completed":
                holder.situation.setText(context.getString(R.string.completed));
                holder.situation.setTextColor(context.getResources().getColor(R.color.white));
                holder.situation.setBackground(context.getResources().getDrawable(R.drawable.rounded_green_shape));
                break;

            case "canceled":
                holder.situation.setText(context.getString(R.string.canceled));
                holder.situation.setTextColor(context.getResources().getColor(R.color.white));
                holder.situation.setBackground(context.getResources().getDrawable(R.drawable.rounded_red_shape));
                break;

            default:
                holder.situation.setText(context.getString(R.string.pending));
                holder.situation.setTextColor(context.getResources().getColor(R.color.black));
                holder.situation.setBackground(context.getResources().getDrawable(R.drawable.rounded_gray_2));
                break;

        }

        // The product text keeps the newline after its last line, and an empty cart leaves it
        // empty with a total of 0.
        holder.productsTv.setText(products);
        // Shows the total with a space on each side, then the currency string on a second line.
        holder.priceTv.setText(" " + total + " \n" + context.getString(R.string.iqd));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.products_tv)
        TextView productsTv;
        @BindView(R.id.situation)
        TextView situation;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.code_tv)
        TextView codeTv;

        /**
         * Binds the five annotated fields from the row and makes the holder the click listener for
         * the whole row.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition gives the row's current place in data, so the tapped order is sent
         * under "data" and its info under "info"; a context that is not a PastOrdersActivity
         * throws ClassCastException.
         */
        @Override
        public void onClick(View v) {
            ((PastOrdersActivity) context).startActivity(new Intent(context, PastOrdersDetailActivity.class).putExtra("data", data.get(getAdapterPosition()))
                    .putExtra("info", data.get(getAdapterPosition()).getInfo()));
        }
    }
}
