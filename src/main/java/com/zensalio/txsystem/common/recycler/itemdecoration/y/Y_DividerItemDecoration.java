/*
 * Puts a horizontal bar above list rows, with each row's bar chosen by a subclass's getDivider for
 * the row's layout position. getItemOffsets and onDraw both go through dividerOf, so the room kept
 * and the bar painted agree on which rows have one. Sizes in a DividerConfig are in dp and are
 * turned into pixels with the screen density at each use.
 */
package com.zensalio.txsystem.common.recycler.itemdecoration.y;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import divider.DividerConfig;

/**
 * Draws above each row the divider that getDivider gives for the row's position, and keeps room
 * for it. A null or invisible divider leaves the row without one.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        paint.setStyle(Paint.Style.FILL);
    }

    @Nullable
    public abstract DividerConfig getDivider(int itemPosition);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        DividerConfig divider = dividerOf(view);
        // Only the top offset is set. For example, widthDp 1 at density 3 keeps 3px above the row.
        outRect.set(0, divider == null ? 0 : px(divider.widthDp), 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            DividerConfig divider = dividerOf(child);
            if (divider != null) {
                paint.setColor(divider.color);
                // The bar's lower edge sits just above the row's top margin, and the bar extends
                // widthDp upward from there into the kept room.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                // The start and end paddings move the bar in from the row's left and right edges.
                c.drawRect(child.getLeft() + px(divider.startPaddingDp), bottom - px(divider.widthDp),
                        child.getRight() - px(divider.endPaddingDp), bottom, paint);
            }
        }
    }

    private DividerConfig dividerOf(View row) {
        // This uses the layout position, which matches the rows as they are drawn even while
        // adapter changes are still pending.
        DividerConfig divider = getDivider(((RecyclerView.LayoutParams) row.getLayoutParams()).getViewLayoutPosition());
        return divider != null && divider.visible ? divider : null;
    }

    private int px(float dp) {
        // The result is rounded to the nearest pixel: 0.5dp at density 3 is 1.5, which rounds to
        // 2.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
