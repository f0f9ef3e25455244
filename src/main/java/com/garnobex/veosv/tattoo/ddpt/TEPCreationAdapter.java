/*
 * Shows each saved TEPMyCreation image by its file path and reports a tap with that path through
 * OnItemClickListener. The list stays null until setData is called, so getItemCount returns 0
 * until then. setData swaps in the given list and redraws every row.
 */
package com.garnobex.veosv.tattoo.ddpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.dsfasfe.TEPMyCreation;

import java.util.List;

public class TEPCreationAdapter extends RecyclerView.Adapter<TEPCreationAdapter.MyCreationHolder> {
    private List<TEPMyCreation> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public TEPCreationAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyCreationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the item root's layout_ attributes are not
        // turned into layout params here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.creation_item, null);
        MyCreationHolder holder = new MyCreationHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyCreationHolder holder, int position) {
        // The path is captured per bind, so the click reports the image this row shows now, not
        // one from an earlier bind of the recycled holder.
        final String path = mList.get(position).getPath();
        Glide.with(mContext).asBitmap().load(path).into(holder.iv);

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(path);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The caller's list is kept, not copied, so later changes to it show only after another
     * notify.
     */
    public void setData(List<TEPMyCreation> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    class MyCreationHolder extends RecyclerView.ViewHolder {
        private ImageView iv;

        public MyCreationHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Pass null to stop click reports; taps are then ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(String url);
    }

}
