/*
 * Reads the image paths from MediaStore once in onCreate and shows them in a three-column grid.
 * The adapter reads the shared selected list while binding and calls toggle on a tap, and toggle
 * keeps that list and the commit button in step. answer always sends the whole list. A capture
 * first stores its target in photoFile, and onActivityResult reads that field back when the camera
 * returns.
 */
package com.zensalio.txsystem.common.camera;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txbase.common.util.FilePathUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.databinding.ActivityMultiImageSelectorBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to max_select_count of the device's images, newest first, with a camera cell first when
 * show_camera is set. Answers RESULT_OK with the chosen paths in select_result (a photo just taken
 * is answered at once); going back answers RESULT_CANCELED.
 */
public class MultiImageSelectorActivity extends BaseActivity {
    /**
     * Ties onActivityResult back to openCamera; results for any other request are ignored.
     */
    private static final int REQUEST_CAMERA = 100;

    /**
     * An ArrayList keeps insertion order, so the result lists the paths in the order they were
     * picked.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private ActivityMultiImageSelectorBinding binding;
    private int maxCount;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multi_image_selector);
        initToolbar(binding.toolbarInclude.toolbar);
        setTextRes(binding.toolbarInclude.titleView, R.string.txSystem_common_multiimage_title);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        // The images are queried once, on the main thread; images added later appear only when the
        // activity is created again.
        binding.rvImages.setAdapter(new ImageAdapter(getIntent().getBooleanExtra("show_camera", false), queryImages()));
        binding.btnCommit.setOnClickListener(v -> answer());
        // Runs once so the button starts disabled with the plain finish label before anything is
        // chosen.
        updateCommit();
    }

    private List<String> queryImages() {
        List<String> paths = new ArrayList<>();
        // Only the DATA column is asked for, so column 0 in the loop is the file path;
        // try-with-resources closes the cursor even when reading throws.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    private void toggle(String path, View item) {
        // remove returns true only for a path already chosen, so a second tap unselects it; when
        // the selection is full, the limit toast shows and the cell stays unmarked.
        if (selected.remove(path)) {
            item.setSelected(false);
        } else if (selected.size() >= maxCount) {
            ToastUtils.showShortToast(R.string.msg_amount_limit);
        } else {
            selected.add(path);
            item.setSelected(true);
        }
        updateCommit();
    }

    private void updateCommit() {
        binding.btnCommit.setEnabled(!selected.isEmpty());
        if (selected.isEmpty()) {
            binding.btnCommit.setText(R.string.txSystem_common_finish);
        } else {
            // With 2 of 9 chosen, the format receives 2 and 9 as its arguments.
            binding.btnCommit.setText(getString(R.string.txSystem_common_finish_format, selected.size(), maxCount));
        }
    }

    private void answer() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));
        finish();
    }

    private void openCamera() {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showShortToast(R.string.msg_no_camera);
            return;
        }
        // The file goes in the app's own external pictures folder, named by the current time in
        // milliseconds; the FileProvider uri and the write grant let the camera app write to it.
        photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, FilePathUtils.getFileProviderAuthority(), photoFile));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The taken photo joins the paths already picked, and the activity answers at once
            // without going back to the grid.
            selected.add(photoFile.getAbsolutePath());
            answer();
        }
    }

    /** The camera cell (when shown), then one cell per image, marked when chosen. */
    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final boolean showCamera;
        private final List<String> paths;

        ImageAdapter(boolean showCamera, List<String> paths) {
            this.showCamera = showCamera;
            this.paths = paths;
        }

        @Override
        public int getItemViewType(int position) {
            // Layout ids double as view types, so onCreateViewHolder can inflate viewType
            // directly.
            return showCamera && position == 0 ? R.layout.item_multi_image_camera : R.layout.item_multi_image;
        }

        @Override
        public int getItemCount() {
            // Adds one cell for the camera when it is shown; for example, 5 images with the camera
            // give 6 items.
            return paths.size() + (showCamera ? 1 : 0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View item = holder.itemView;
            if (getItemViewType(position) == R.layout.item_multi_image_camera) {
                item.setOnClickListener(v -> openCamera());
                return;
            }
            // Steps past the camera cell: with the camera shown, position 1 maps to paths index 0.
            String path = paths.get(showCamera ? position - 1 : position);
            // The marking is set on every bind because a recycled cell still carries the previous
            // image's state.
            item.setSelected(selected.contains(path));
            item.setOnClickListener(v -> toggle(path, v));
            // fit() decodes at the ImageView's measured size, and centerCrop fills it without
            // distortion.
            Picasso.get().load(new File(path)).fit().centerCrop().into((ImageView) item.findViewById(R.id.iv_image));
        }
    }
}
