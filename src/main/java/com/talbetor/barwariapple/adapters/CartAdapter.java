/*
 * Lists the items in the shared CartList and lets the user remove them. The adapter reads its list
 * from CartList when created and again after each removal, and getItemCount follows that list.
 * Each row shows title, amount, quantity, image and price. Its remove icon changes the cart,
 * redraws every row, and posts QuantityChanged so that cart badges elsewhere refresh.
 */
package com.talbetor.barwariapple.adapters;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.cart.CartActivity;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.events.QuantityChanged;
import com.talbetor.barwariapple.models.responses.ProductsResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private ArrayList<ProductsResponse.Data> data = new ArrayList<>();
    private Context context;


    public CartAdapter(Context context) {
        this.context = context;
        // The default list is replaced at once by the cart's list, so the row count starts at the
        // cart's size.
        data = CartList.getInstance().getList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_list_item, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.nameTv.setText(data.get(position).getTitle());
        holder.quantityTv.setText(data.get(position).getPiece() + data.get(position).getUnit() + " x " + data.get(position).getQuantity());
        // Rows without an image get the placeholder explicitly, because a reused holder would
        // otherwise still show the previous row's picture.
        if (TextUtils.isEmpty(data.get(position).getImage())) {
            holder.imageView.setImageResource(R.drawable.holder_vinegar);
        } else {
            Picasso.get().load(data.get(position).getRealImage()).into(holder.imageView);
        }
        // The currency text from R.string.iqd follows the price directly, with no space between
        // them.
        holder.priceTv.setText(data.get(position).getPrice() + context.getString(R.string.iqd));

        // Order matters: remove from the cart, read the list again, redraw, then post
        // QuantityChanged so the badges update. The row removes the item it was bound to, as the
        // list may shrink before the rows are bound again.
        ProductsResponse.Data item = data.get(position);
        // The listener is set again on each bind and replaces the old one, so a reused row never
        // removes the item it showed before.
        holder.removeIv.setOnClickListener(v -> {
            CartList.getInstance().remove(item);
            data = CartList.getInstance().getList();
            notifyDataSetChanged();
            // When the list is now empty, the adapter casts its context to CartActivity and calls
            // init, so it must be built from a CartActivity.
            EventBus.getDefault().post(new QuantityChanged());
            // let the cart screen show its empty state
            if (data.size() == 0) {
                ((CartActivity) context).init();
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.quantity_tv)
        TextView quantityTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.remove_iv)
        ImageView removeIv;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

        }
    }

}
