/*
 * Shows a fixed grid of twelve colour swatches taken from COLORS. Position n binds COLORS[n],
 * paints the cell's background with it and, on tap, passes that same hex string to whatever
 * listener is set at that moment.
 */
package com.garnobex.veosv.tattoo.ddpt;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnobex.veosv.tattoo.R;

/**
 * Text colour grid: one swatch per colour; a tap reports the colour as "#RRGGBB".
 */
public class TEPColorAdapter extends RecyclerView.Adapter<TEPColorAdapter.ColorHolder> {
    /**
     * Array order is grid order, and getItemCount follows the array's length, so adding an entry
     * adds a cell. Each entry must be a form Color.parseColor accepts, or binding throws.
     */
    private static final String[] COLORS = {"#000000", "#FFFFFF", "#9E9E9E", "#E53935", "#FB8C00",
            "#FDD835", "#43A047", "#00897B", "#1E88E5", "#3949AB", "#8E24AA", "#D81B60"};
    private Context context;
    private onItemClickLisener onItemClickLisener;

    public TEPColorAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(context).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorHolder holder, int position) {
        // Final so the click listener built below reports this binding's colour. A recycled holder
        // gets a new listener on its next bind.
        final String color = COLORS[position];
        holder.itemView.setBackgroundColor(Color.parseColor(color));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisener != null) {
                    onItemClickLisener.onItemClick(color);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    public void setOnItemClickLisener(TEPColorAdapter.onItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    public interface onItemClickLisener {
        void onItemClick(String color);
    }

    static class ColorHolder extends RecyclerView.ViewHolder {
        ColorHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
