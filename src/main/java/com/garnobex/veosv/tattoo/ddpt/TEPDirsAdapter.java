/*
 * Lists photo directories with a cover, name and photo count, inserting an ad row after every four
 * directory rows. getItemViewType marks every fifth position as an ad, getItemCount adds one row
 * per full group of four directories, and onBindViewHolder maps a directory row back to its list
 * index. Ad rows are filled only once, when their holder is created, by loading into the shared
 * CoreBanner. Taps on directory rows go to onItemClickLisener.
 */
package com.garnobex.veosv.tattoo.ddpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.core.corelibrary_v2.ad.CoreBanner;
import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.dsfasfe.TEPPhotoDirectory;

import java.util.List;

public class TEPDirsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TEPPhotoDirectory> datas;
    private CoreBanner banner;
    /**
     * Shared Glide options: no animation or transformation, images requested at 800 by 800 pixels,
     * and a placeholder while loading and a broken-image icon on error.
     */
    private RequestOptions options;
    private onItemClickLisener onItemClickLisener;

    /**
     * View type for directory rows; any other value gets the ad layout.
     */
    private static final int TYPE_PIP_COMMENT = 3001;//自定义文件夹
    private static final int TYPE_PIP_AD = 3002;//广告

    public TEPDirsAdapter(Context context, List<TEPPhotoDirectory> datas, CoreBanner banner) {
        this.context = context;
        this.datas = datas;
        this.banner = banner;
        options = new RequestOptions()
                .dontAnimate()
                .dontTransform()
                .override(800, 800)
                .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                .error(R.drawable.__picker_ic_broken_image_black_48dp);
    }

    /**
     * Positions 4, 9, 14 and so on are ads, because position + 1 is a multiple of 5 there.
     */
    @Override
    public int getItemViewType(int position) {
        //插图
        if ((position + 1) % 5 == 0) {
            return TYPE_PIP_AD;
        }
        return TYPE_PIP_COMMENT;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PIP_COMMENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.__picker_item_directory, parent, false);
            return new DirsHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false);
        LinearLayout adRoot = view.findViewById(R.id.adRoot);
        // onBindViewHolder does nothing for ad holders, so an ad row's content comes only from
        // this load at creation.
        banner.load("native_dir_list", 3, adRoot);
        return new AdHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DirsHolder) {
            // Every fifth row is an ad, so shift back to the data index
            int dataIndex = position - position / 5;
            DirsHolder dirsHolder = (DirsHolder) holder;
            // For example, position 7 has one ad before it (7 / 5 = 1), so it shows directory 6.
            TEPPhotoDirectory directory = datas.get(dataIndex);
            // A null entry returns early, leaving a recycled row's old contents and click listener
            // in place.
            if (directory == null)
                return;
            Glide.with(context)
                    .setDefaultRequestOptions(options)
                    .load(directory.getCoverPath())
                    .thumbnail(0.1f)
                    .into(dirsHolder.ivCover);

            dirsHolder.tvName.setText(directory.getName());
            // The count is the size of the directory's photo list.
            dirsHolder.tvCount.setText(String.format("%1$d", directory.getPhotos().size()));
            dirsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickLisener != null) {
                        // This reports the adapter position, which counts ad rows, not dataIndex.
                        onItemClickLisener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 9 directories there are 9 + 2 = 11 rows: ads at 4 and 9, and directories at 0 to 3,
        // 5 to 8 and 10, where 10 maps to 10 - 2 = 8.
        return datas.size() + datas.size() / 4;
    }


    public void setOnItemClickLisener(TEPDirsAdapter.onItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    public interface onItemClickLisener {
        void onItemClick(int position);
    }

    static class DirsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_dir_cover)
        public ImageView ivCover;
        @BindView(R.id.tv_dir_name)
        public TextView tvName;
        @BindView(R.id.tv_dir_count)
        public TextView tvCount;

        public DirsHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from the row before any bind uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    static class AdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adRoot)
        LinearLayout adRoot;

        AdHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
