/*
 * Shows photos in a RecyclerView with an ad row in every tenth slot. getItemViewType picks the row
 * kind by position, and onCreateViewHolder inflates either a photo row or an ad row, asking the
 * shared CoreBanner to fill adRoot when an ad holder is created. onBindViewHolder maps a slot back
 * to a photo index and loads that photo with Glide, so getItemCount must keep the same spacing of
 * one ad after every nine photos. Row clicks go to the listener set through setOnItemClickLisener.
 */
package com.garnobex.veosv.tattoo.ddpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.core.corelibrary_v2.ad.CoreBanner;
import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.dsfasfe.TEPPhoto;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPAndroidLifecycleUtils;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPLogUtils;

import java.util.List;

public class TEPPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private CoreBanner banner;
    private final static int TYPE_PIP_COMMENT = 3001;
    private final static int TYPE_PIP_AD = 3002;

    private Context context;
    private List<TEPPhoto> photos;
    private onItemClickLisener onItemClickLisener;


    public TEPPhotoAdapter(Context context, List<TEPPhoto> photos,CoreBanner banner) {
        this.context = context;
        this.photos = photos;
        this.banner = banner;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 9, 19, 29 and so on are ads, so each tenth slot counted from one is an ad.
        return (position + 1) % 10 == 0 ? TYPE_PIP_AD : TYPE_PIP_COMMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType ==TYPE_PIP_COMMENT){
            View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
            return new PhotoHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false);
            // Ad content is loaded once per created holder; onBindViewHolder does nothing for
            // AdHolder, so a recycled ad row keeps what was loaded here.
            banner.load("native_photo_list",3,view.findViewById(R.id.adRoot));
            return new AdHolder(view);
        }
    }

    private RequestOptions options = new RequestOptions();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoHolder) {
            // every tenth slot is an ad, so skip those when indexing photos
            int photoIndex = position - position/10;
            PhotoHolder photoHolder = (PhotoHolder) holder;
            TEPLogUtils.d("---onBindViewHolder---"+photos.size());
            // Example: position 20 has two ad slots (9 and 19) before it, so 20 - 2 gives photo
            // 18.
            TEPPhoto photo = photos.get(photoIndex);
            // Glide is started only when canLoadImage allows it for the image view's context;
            // otherwise the view keeps whatever drawable it already had.
            if (TEPAndroidLifecycleUtils.canLoadImage(photoHolder.ivItemPhoto.getContext())) {
                options.centerCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp);
                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(photo.getPath())
                        .thumbnail(0.5f)
                        .into(photoHolder.ivItemPhoto);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisener != null) {
                        // The listener receives the adapter position, which counts ad slots, not
                        // photoIndex.
                        onItemClickLisener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // n photos need n/9 ads because each ad follows nine photos; for 18 photos this gives 20
        // slots with ads at 9 and 19, including a trailing ad.
        return photos.size()+photos.size()/9;
    }

    public void setOnItemClickLisener(onItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_photo)
        ImageView ivItemPhoto;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class AdHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adRoot)
        LinearLayout adRoot;

        AdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface onItemClickLisener {
        void onItemClick(int postion);
    }
}
