/*
 * Keeps a strip of room at the right and bottom of each cell and paints those strips light grey in
 * the space the offsets leave, so neighbouring cells look separated by a line.
 */
package com.zensalio.txsystem.common.recycler.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensalio.txbase.common.util.DensityUtil;

/**
 * Thin lines between the cells of a grid of spanCount columns: right of every cell but the last
 * in its row, and below every cell.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int width;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(Context context, int spanCount) {
        this.spanCount = spanCount;
        // This is half of 1dp in pixels by integer division, but at least 1. If dp2px gives 3, the
        // width is 1; if it gives 1, then 1/2 is 0 and the floor of 1 applies.
        width = Math.max(1, DensityUtil.dp2px(context, 1) / 2);
        paint.setColor(0xFFE0E0E0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Positions count from 0, so with spanCount 3 the cells at 2, 5 and 8 end their rows,
        // because (2+1)%3 is 0. This assumes every cell spans one column.
        boolean lastInRow = (parent.getChildAdapterPosition(view) + 1) % spanCount == 0;
        outRect.set(0, 0, lastInRow ? 0 : width, width);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View cell = parent.getChildAt(i);
            // The right strip reaches width past the bottom edge, which fills the corner where it
            // meets the bottom strip.
            canvas.drawRect(cell.getRight(), cell.getTop(), cell.getRight() + width, cell.getBottom() + width, paint);
            canvas.drawRect(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom() + width, paint);
        }
    }
}
