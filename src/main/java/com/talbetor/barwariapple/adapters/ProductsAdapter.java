/*
 * Lists products in a RecyclerView, one row for each entry of the list given to the constructor.
 * Each row shows the title, price, region, seller, amount with unit and an image, and either an
 * out-of-stock label or a cart icon. The ViewHolder binds its views and listens for taps, and a
 * tap opens ProductDetailsActivity with the tapped entry, so the context must be a
 * ProductActivity. The adapter reads the caller's list directly rather than a copy.
 */
package com.talbetor.barwariapple.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.talbetor.barwariapple.activities.product.ProductActivity;
import com.talbetor.barwariapple.activities.productDetails.ProductDetailsActivity;
import com.talbetor.barwariapple.models.responses.ProductsResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor's argument; getItemCount and every bind read the caller's list
     * as it is at that time.
     */
    private ArrayList<ProductsResponse.Data> data = new ArrayList<>();

    public ProductsAdapter(Context context, ArrayList<ProductsResponse.Data> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ProductsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.products_list_item, parent, false);

        return new ProductsAdapter.ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(ProductsAdapter.ViewHolder holder, int position) {

        holder.productNameTv.setText(data.get(position).getTitle());
        // The currency string is appended straight after the price with no space between them.
        holder.priceTv.setText(data.get(position).getPrice() + context.getString(R.string.iqd));
        holder.cityNameTv.setText(data.get(position).getRegion());
        holder.corpTv.setText(data.get(position).getSeller());
        // Shows the piece count and unit separated by one space.
        holder.kgTv.setText(data.get(position).getPiece() + " " + data.get(position).getUnit());

        // The non-empty check is on getImage while the URL loaded is getRealImage. An empty image
        // makes no Picasso request and sets the placeholder, so a recycled row drops the previous
        // item's picture.
        if (!TextUtils.isEmpty(data.get(position).getImage()))
            Picasso.get().load(data.get(position).getRealImage()).into(holder.imageView);
        else
            holder.imageView.setImageResource(R.drawable.holder_vinegar);

        // Both branches set both views because a recycled row keeps the visibility left by the
        // item it showed before.
        if (data.get(position).getStock()) {
            holder.outOfStockTv.setVisibility(View.GONE);
            holder.cartIv.setVisibility(View.VISIBLE);
        } else {
            holder.outOfStockTv.setVisibility(View.VISIBLE);
            holder.cartIv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.kg_tv)
        TextView kgTv;
        @BindView(R.id.city_name_tv)
        TextView cityNameTv;
        @BindView(R.id.corp_tv)
        TextView corpTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.out_of_stock_tv)
        TextView outOfStockTv;
        @BindView(R.id.cart_iv)
        ImageView cartIv;

        /**
         * Binds the eight annotated fields from the row and makes the holder the click listener
         * for the whole row.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Sends only the tapped entry, under "data", chosen by its current adapter position; a
         * context that is not a ProductActivity throws ClassCastException.
         */
        @Override
        public void onClick(View v) {
            ((ProductActivity) context).startActivity(new Intent(context, ProductDetailsActivity.class).putExtra("data", data.get(getAdapterPosition())));
        }
    }
}
