package com.talbetor.barwariapple.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.slideDetail.SlideDetailsActivity;
import com.talbetor.barwariapple.models.responses.SlidesResponse;

import java.util.ArrayList;

/**
 * Lists the home banners; tapping one opens its slide's details.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SlidesResponse.Data> data;

    public BannerAdapter(Context context, ArrayList<SlidesResponse.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleTv.setText(data.get(position).getTitle());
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
        ImageView imageView;
        @BindView(R.id.title_tv)
        TextView titleTv;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            context.startActivity(new Intent(context, SlideDetailsActivity.class).putExtra("data", data.get(getAdapterPosition())));
        }
    }
}
