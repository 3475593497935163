package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zensalio.txsystem.R;

import java.io.File;
import java.util.ArrayList;

import router.Router;

/**
 * Picks images for a page or a form: the image selector opens for as many as are still free, and
 * answers with request code {@link #REQUEST}. A form's photo grid shows the picked images, with a
 * camera cell that opens the selector while there is room.
 */
public class ListConfig {
    /**
     * Other request codes reaching onActivityResult are ignored, so this must differ from the
     * activity's other request codes.
     */
    public static final int REQUEST = 8000;
    /** The most images one pick may hold, and so the cells of a photo grid. */
    public static int columnCount = 9;

    private final Activity activity;
    private GridLayout grid;
    private ImageView plusView;

    /**
     * Without a grid only start can be used; cell() and onActivityResult need one.
     */
    public ListConfig(Activity activity) {
        this.activity = activity;
    }

    /** A photo grid; deletable says whether its photos may be removed again (this grid's may not). */
    public ListConfig(Activity activity, GridLayout grid, boolean deletable) {
        this(activity);
        this.grid = grid;
        // cell() reads the grid's padding and column count, so grid must be set first.
        plusView = cell();
        plusView.setImageResource(R.drawable.ic_txsystem_camera);
        plusView.setBackgroundColor(0xFFBDBDBD);
        plusView.setScaleType(ImageView.ScaleType.CENTER);
        plusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child count less the camera cell is the number of photos in the grid; with 9
                // as columnCount, 3 photos leave room for 6 more.
                start(ListConfig.this.grid.getChildCount() - 1);
            }
        });
        grid.addView(plusView);
    }

    /** Opens the image selector for up to columnCount - selected images. */
    public void start(int selected) {
        // The route and extra keys must match those the selector reads.
        Router.getInstance().build("/txsystem/common/camera/multiimgselectaty")
                .withBoolean("show_camera", true)
                .withInt("max_select_count", columnCount - selected)
                .withInt("select_count_mode", 1)
                .navigateForResult(activity, REQUEST);
    }

    /** Puts the picked images in the grid, before the camera cell, which goes when the grid is full. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or one for another request leaves the grid as it is.
        if (requestCode != REQUEST || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra("select_result");
        for (String path : paths) {
            ImageView photo = cell();
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(new File(path)).fit().centerCrop().into(photo);
            // Inserting at the camera cell's index keeps that cell last.
            grid.addView(photo, grid.indexOfChild(plusView));
        }
        // With 9 as columnCount, 9 photos plus the camera cell make 10 children, so the cell goes;
        // it is removed only while it is still there.
        if (grid.indexOfChild(plusView) >= 0 && grid.getChildCount() > columnCount) {
            grid.removeView(plusView);
        }
    }

    private ImageView cell() {
        // One column's share of the screen width, not of the grid's own width: 1080 pixels, no
        // padding and 4 columns give 270.
        int size = (activity.getResources().getDisplayMetrics().widthPixels - grid.getPaddingLeft()
                - grid.getPaddingRight()) / grid.getColumnCount();
        ImageView view = new ImageView(activity);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // 8 less than the share, which the 4-pixel margins on each side add back, so the cells
        // fill the row.
        params.width = size - 8;
        params.height = size - 8;
        params.setMargins(4, 4, 4, 4);
        view.setLayoutParams(params);
        return view;
    }
}
