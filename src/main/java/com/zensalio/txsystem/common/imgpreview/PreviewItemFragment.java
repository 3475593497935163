/*
 * A single pager page that shows one image from its "bundle_url" argument in a zoomable
 * ImageViewTouch. The address decides where the image comes from: a path starting with "/" is a
 * local file, an http(s) address is fetched directly, and anything else is treated as a file id
 * and downloaded from AppConfig.baseUrl. The host must implement PreviewInteractionListener; a
 * confirmed single tap on the image is passed to it as toggleBar. The inflated view is kept across
 * view re-creation, so the image is loaded only once per fragment instance.
 */
package com.zensalio.txsystem.common.imgpreview;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txsystem.R;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;

import config.AppConfig;
import s3.ImageSizeUtils;
import s3.PreviewInteractionListener;

public class PreviewItemFragment  extends Fragment {

    private String url;
    private View rootView;

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    private PreviewInteractionListener listener;

    /**
     * Passes the URL through the arguments bundle rather than a field, so the value survives when
     * the system re-creates the fragment.
     */
    public static PreviewItemFragment newInstance(String url) {

        PreviewItemFragment fragment = new PreviewItemFragment();
        Bundle args = new Bundle();
        args.putString("bundle_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the image to its initial matrix, undoing zoom and pan. It does nothing when the
     * fragment currently has no view.
     */
    public void resetZoom() {
        if (getView() != null) {
            ImageViewTouch imageView = getView().findViewById(R.id.image_view);
            imageView.resetMatrix();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement
        // PreviewInteractionListener, because single taps need it to toggle the bar.
        if (context instanceof PreviewInteractionListener) {
            listener = (PreviewInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Falls back to "" when the argument is missing, so loadImage returns early instead of
            // loading anything.
            url = args.getString("bundle_url", "");
            Log.i("PreviewItemFragment", url);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the layout and loads the image. Later calls return the same view
        // after detaching it from its old parent, because Android will not add a view that still
        // has a parent.
        if (rootView == null) {
            rootView =inflater.inflate(R.layout.fragment_preview_item, container, false);
            loadImage();
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if ( viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }


    /**
     * Must run after rootView is inflated, since it looks up the image view there.
     */
    private void loadImage() {
        Log.i("PreviewItemFragment", url);

        if (StringUtils.isBlank(url)) {
            return;
        }

        ImageViewTouch photoView = rootView.findViewById(R.id.image_view);
        photoView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // The computed size is used only by the local-file branch, where Picasso resizes the image
        // to fit inside those bounds.
        Point size = ImageSizeUtils.getImageSize(url, getActivity());
        if (url.startsWith("/")) {

            Picasso.get()
                    .load(new File(url))
                    .centerInside()
                    .resize(size.x, size.y)
                    .into(photoView);

        } else if(url.startsWith("http") || url.startsWith("https")) {
            Picasso.get()
                    .load(url)
                    .error(R.drawable.default_error)
                    .noFade()
                    .into(photoView);

        } else {
            // a bare file id is downloaded from the server
            StringBuffer sb = new StringBuffer();
            sb.append(AppConfig.baseUrl);
            sb.append("/app/file/download.action");
            sb.append("?fileuuid=");
            sb.append(url);
            Picasso.get()
                    .load(sb.toString())
                    .error(R.drawable.default_error)
                    .noFade()
                    .into(photoView);
        }
        // The tap listener is attached even in the local-file branch, but not when the URL is
        // blank, because of the early return above.
        photoView.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
            @Override
            public void onSingleTapConfirmed() {
                if (listener != null) {
                    listener.toggleBar();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
