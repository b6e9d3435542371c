/*
 * Shows a list of categories with name, item count and image, and opens the product list for a
 * tapped category. The adapter keeps the list passed to its constructor as is, so later changes to
 * that list need a notify call before they show. Each holder handles its own clicks and reads the
 * tapped category from the adapter's current list.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.home.HomeActivity;
import com.talbetor.barwariapple.activities.product.ProductActivity;
import com.talbetor.barwariapple.models.responses.CategoriesResponse;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {

    private ArrayList<CategoriesResponse.Data> data = new ArrayList<>();
    private Context context;

    public CategoriesAdapter(Context context, ArrayList<CategoriesResponse.Data> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_list_item, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.categoryNameTv.setText(data.get(position).getName());
        // The count is joined into text so that setText gets a string, not an int it would take as
        // a resource id.
        holder.numberTv.setText("" + data.get(position).getSize());
        // A category without an image gets the placeholder explicitly, so a reused holder does not
        // keep an earlier row's picture.
        if (TextUtils.isEmpty(data.get(position).getImage())) {
            holder.imageView.setImageResource(R.drawable.holder_vinegar);
        } else {
            Picasso.get().load(data.get(position).getRealImage()).into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_view)
        CircleImageView imageView;
        @BindView(R.id.category_name_tv)
        TextView categoryNameTv;
        @BindView(R.id.number_tv)
        TextView numberTv;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Casts context to HomeActivity, so the adapter must be built with one. The extras are the
         * category's id under "categoryId" and its name under "title".
         */
        @Override
        public void onClick(View view) {
            ((HomeActivity) context).startActivity(new Intent(context, ProductActivity.class).putExtra("categoryId", data.get(getAdapterPosition()).get_id()).putExtra("title", data.get(getLayoutPosition()).getName()));
        }
    }
}
