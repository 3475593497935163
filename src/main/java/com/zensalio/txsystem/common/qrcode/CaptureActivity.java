package com.zensalio.txsystem.common.qrcode;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.R;

import java.io.IOException;

/**
 * 二维码扫描
 * <p>
 * The camera's preview frames (NV21) go to zxing on a worker thread, one frame at a time, until one
 * holds a QR code. The screen answers RESULT_OK with result_type 1 and result_string the code's
 * text; left without a code (cancel, back, no camera) it answers result_type 2, which the shell
 * hands the page as "".
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureActivity";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;

    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // The failed answer is set first. That way every exit before a scan (cancel, back, camera
        // error) still returns result_type 2 with an empty string.
        setResult(RESULT_OK, answer(RESULT_FAILED, ""));
        SurfaceView previewView = findViewById(R.id.preview_view);
        previewView.getHolder().addCallback(this);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            // Continuous focus is set only when the camera lists it. Otherwise the camera's
            // default focus mode stays.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // This turns only the shown preview. The frames given to onPreviewFrame keep the
            // sensor's orientation, which is what decode reads.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // One shot gives a single frame. The next is asked for only in onDecoded, so decodes
            // never overlap on the shared reader.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            // No back camera (open gives null), no permission, or the camera is in use.
            Log.e(TAG, "camera not opened", e);
            ToastUtils.showShortToast(R.string.capture_camera_error);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before release so no frame arrives for a released camera.
            // Setting camera to null also stops onDecoded from asking again.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Decoding runs off the UI thread, which receives these callbacks, so the preview is not
        // held up. The result goes back to the UI thread, where camera and finish are used.
        new Thread(() -> {
            String text = decode(data, size.width, size.height);
            runOnUiThread(() -> onDecoded(text));
        }).start();
    }

    /** The text of the QR code in an NV21 frame, whose luminance plane comes first; null for none. */
    private String decode(byte[] nv21, int width, int height) {
        // The crop is the whole frame, not mirrored. Only the first width*height bytes, the
        // luminance plane, are read: for 640x480 that is 307,200 of the 460,800 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // A frame with no code is the usual case, and the scan simply goes on.
            return null;
        } finally {
            // The reset runs in finally so the shared reader starts clean for the next frame,
            // whether a code was found or not.
            reader.reset();
        }
    }

    /** A code ends the scan; otherwise the next frame is asked for while the camera is open. */
    private void onDecoded(String text) {
        if (text != null) {
            setResult(RESULT_OK, answer(RESULT_SUCCESS, text));
            finish();
        } else if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    private static Intent answer(int type, String text) {
        return new Intent().putExtra("result_type", type).putExtra("result_string", text);
    }
}
