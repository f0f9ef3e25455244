/*
 * Shows one sample text per font file name, each drawn in the typeface loaded from assets under
 * "font/", and highlights one selected row. oldpostion holds the selected position, with -1
 * meaning none. setSelectPhoto moves the highlight by redrawing only the old and new rows. Taps
 * are reported by position through onItemClickLisener, and the adapter does not change the
 * selection on a tap itself; the caller must call setSelectPhoto.
 */
package com.garnobex.veosv.tattoo.ddpt;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnobex.veosv.tattoo.R;

import java.util.List;

public class TEPFontAdapter extends RecyclerView.Adapter<TEPFontAdapter.FontHolder> {
    private Context context;
    private List<String> datas;
    /**
     * Position of the highlighted row, starting at -1 so no row is highlighted.
     */
    private int oldpostion = -1;
    private onItemClickLisener onItemClickLisener;


    public TEPFontAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_font, parent, false);
        FontHolder fontHolder = new FontHolder(view);
        return fontHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FontHolder holder, final int position) {
        String path = datas.get(position);
        // An empty name returns early, leaving a recycled row's previous text, typeface and
        // background.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        holder.tvFont.setText("abcdef");
        // A new Typeface is created from the asset file on every bind of the row.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "font/" + path);
        holder.tvFont.setTypeface(face);
        // The background is set or cleared on every bind, so a recycled holder does not keep
        // another row's highlight.
        if (position == oldpostion) {
            holder.tvFont.setBackground(context.getResources().getDrawable(R.drawable.iv_tv_select_font));
        } else {
            holder.tvFont.setBackground(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisener != null) {
                    onItemClickLisener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setSelectPhoto(int position) {
        // Selecting the row that is already selected does nothing.
        if (position != oldpostion) {
            // The old row is redrawn first, while oldpostion still points at it, so its highlight
            // is cleared.
            notifyItemChanged(oldpostion);
            oldpostion = position;
            notifyItemChanged(position);
        }
    }

    public void setOnItemClickLisener(TEPFontAdapter.onItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    public interface onItemClickLisener {
        void onItemClick(int position);
    }

    static class FontHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_font)
        TextView tvFont;

        public FontHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
