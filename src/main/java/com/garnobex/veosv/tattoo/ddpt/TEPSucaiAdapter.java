/*
 * Lists image URLs in a RecyclerView and marks at most one row as selected. onBindViewHolder loads
 * each URL with Glide and shows the marker only on the row whose index equals oldpostion.
 * setSelectPhoto moves that index and redraws both the old and the new row. Row clicks only report
 * the position to the listener, so the caller must call setSelectPhoto itself for the marker to
 * move.
 */
package com.garnobex.veosv.tattoo.ddpt;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garnobex.veosv.tattoo.R;

import java.util.List;

public class TEPSucaiAdapter extends RecyclerView.Adapter<TEPSucaiAdapter.SucaiHolder> {

    private Context context;
    private List<String> datas;
    /**
     * Index of the selected row; -1 means no row is selected yet.
     */
    private  int  oldpostion=-1;
    private onItemClickLisener onItemClickLisener;

    public TEPSucaiAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;

    }


    @NonNull
    @Override
    public SucaiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sucai, parent, false);
        return new SucaiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SucaiHolder holder, int position) {
        String url = datas.get(position);
        // An empty url clears the image, marker and click listener a recycled holder kept.
        if(TextUtils.isEmpty(url)){
            Glide.with(context).clear(holder.ivItemSuCai);
            holder.ivItemSelect.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        Glide.with(context)
                .load(url)
                .into(holder.ivItemSuCai);
        // Both branches set visibility because a recycled holder may still show the marker from
        // another row.
        if(position==oldpostion){
            holder.ivItemSelect.setVisibility(View.VISIBLE);
        }else {
            holder.ivItemSelect.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickLisener != null) {
                    onItemClickLisener.onItemClick(position);
                }
            }
        });
    }
    public  void setSelectPhoto(int selectPhoto){
        // Selecting the index that is already selected does nothing; otherwise, going for example
        // from 2 to 5 redraws row 2 without the marker and row 5 with it.
        if(selectPhoto!=oldpostion){
            notifyItemChanged(oldpostion);
            oldpostion = selectPhoto;
            notifyItemChanged(selectPhoto);
        }
    }
    public void setOnItemClickLisener(TEPSucaiAdapter.onItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    @Override
    public int getItemCount() {
        // Empty strings still count as rows; they bind as blank, unclickable slots.
        return datas.size();
    }


    static class SucaiHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_sucai)
        ImageView ivItemSuCai;

        @BindView(R.id.iv_item_select)
        ImageView ivItemSelect;


        public SucaiHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickLisener {
        void onItemClick(int postion);
    }
}
