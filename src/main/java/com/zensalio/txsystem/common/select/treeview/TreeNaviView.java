/*
 * Horizontal breadcrumb bar for walking a tree: it keeps a list of nodes and draws one text label
 * per node, with arrow icons between them, inside a scrolling row. addNode appends a node and
 * setDatasAndRefreshView replaces the list; each change calls renderNavi, which rebuilds every
 * label and then scrolls to the right end. Clicking a label trims the list back to that node,
 * redraws, and reports the node to the listener.
 */
package com.zensalio.txsystem.common.select.treeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zensalio.txbase.common.util.DensityUtil;
import com.zensalio.txsystem.R;

import java.util.ArrayList;
import java.util.List;

import app.selector.TreeNaviClickListener;
import app.selector.TreeNode;

public class TreeNaviView<B1, B2> extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Null until the first addNode or setDatasAndRefreshView; a list given to
     * setDatasAndRefreshView is stored by reference, so onClick's removals act on the caller's
     * list.
     */
    private List<TreeNode<B1, B2>> datas;
    private Context context;
    private LinearLayout container;
    public TreeNaviClickListener<B1, B2> listener;
    /**
     * Kept in a field so removeCallbacks can cancel a pending scroll through the same Runnable
     * instance.
     */
    private final Runnable scrollToEnd = () -> fullScroll(HorizontalScrollView.FOCUS_RIGHT);

    public TreeNaviView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TreeNaviView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TreeNaviView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        final LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lp);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setOrientation(LinearLayout.HORIZONTAL);


        int sidePadding = DensityUtil.dp2px(context, 8);
        container.setPadding(sidePadding, 0, sidePadding, 0);

        // One params object serves both the inner row and this view.
        super.setLayoutParams(lp);

        addView(container);
    }

    private void renderNavi() {
        container.removeAllViews();

        List<TextView> views = new ArrayList<>();

        int verticalPadding = DensityUtil.dp2px(context, 8);
        int arrowPadding = DensityUtil.dp2px(context, 2);
        // datas is non-null here, because addNode creates it and setDatasAndRefreshView rejects
        // null.
        for (int i = 0; i < datas.size(); i++) {
            TreeNode<B1, B2> data = datas.get(i);

            TextView view = new TextView(context);
            view.setText(data.name.get());
            view.setTag(data);

            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setPadding(0, verticalPadding, 0, verticalPadding);
            view.setSingleLine();

            // The last label marks the current node: it is gray and not clickable unless it is the
            // only label; e.g. with three nodes only the first two respond to clicks.
            if (datas.size() > 1 && i == datas.size() - 1) {
                view.setTextColor(getResources().getColor(R.color.tx_system_text_gray));
            } else {
                view.setTextColor(getResources().getColor(R.color.primaryColor));
                view.setClickable(true);
                view.setOnClickListener(this);
            }

            views.add(view);
        }

        for (int i = 0; i < views.size(); i++) {
            container.addView(views.get(i));

            // Arrows go only between labels, so n labels get n-1 arrows.
            if (i != views.size() - 1) {
                ImageView arrow = new ImageView(context);
                arrow.setPadding(arrowPadding, 0, arrowPadding, 0);
                arrow.setImageResource(R.drawable.ic_txsystem_right);
                arrow.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tx_system_text_hint)));
                container.addView(arrow);
            }
        }


        // The scroll is delayed 500 ms so the new crumbs are laid out before scrolling to the
        // right end. It runs on the UI thread, once for the latest render.
        removeCallbacks(scrollToEnd);
        postDelayed(scrollToEnd, 500);
    }

    /**
     * Null nodes are ignored; each added node becomes the new last, non-clickable label.
     */
    public void addNode(TreeNode<B1, B2> node) {
        if (node == null)
            return;

        if (datas == null)
            datas = new ArrayList<>();

        datas.add(node);
        renderNavi();
    }

    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    public List<TreeNode<B1, B2>> getDatas() {
        return datas;
    }

    @Override
    public void onClick(View view) {
        // With fewer than two nodes there is nothing to trim back to.
        if (datas.size() < 2)
            return;

        TreeNode<B1, B2> tag = (TreeNode<B1, B2>) view.getTag();
        if (tag != null) {
            /* 将Navi后面的丢掉 */
            while (datas.size() > 1) {
                // Nodes are matched by reference; e.g. clicking B in A, B, C, D leaves A, B, and
                // the size bound stops at the root if the node is not found.
                if (tag == datas.get(datas.size() - 1)) {
                    break;
                }
                datas.remove(datas.size() - 1);
            }

            renderNavi();

            // The listener is called after the trim, so getDatas already returns the shortened
            // list.
            if (listener != null)
                listener.onNaviClick(tag);
        }
    }

    public void setDatasAndRefreshView(List<TreeNode<B1, B2>> datas) {
        // A null or empty list is ignored, and the previous crumbs stay shown.
        if (datas == null || datas.size() == 0)
            return;

        this.datas = datas;
        renderNavi();
    }

    public void setTreeNaviClickListener(TreeNaviClickListener<B1, B2> listener) {
        this.listener = listener;
    }
}
