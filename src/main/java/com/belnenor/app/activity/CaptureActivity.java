/*
 * Shows a camera preview on a SurfaceView and passes its frames, one at a time, to a zxing reader
 * until a frame yields a code. The camera opens only when the surface exists and the screen is
 * resumed: surfaceCreated and onResume both try startCamera, and its null check keeps the camera
 * from opening twice. The one-shot preview callback is re-armed only after a failed decode, so
 * decoding stops at the first hit, which answers the caller through finishWith and closes the
 * screen. onPause releases the camera and onResume opens it again.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.belnenor.app.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.wufu.R;

/**
 * 扫一扫: camera preview frames are decoded with zxing until one holds a code. The caller gets
 * RESULT_OK with "result_type" 1 and the text in "result_string", or "result_type" 2 when the
 * camera cannot be opened.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView capturePreview;
    private Camera camera;
    private Camera.Size previewSize;
    /**
     * Tells onResume whether a live holder exists, because setPreviewDisplay needs one;
     * surfaceCreated and surfaceDestroyed keep it current.
     */
    private boolean hasSurface = false;
    /**
     * One reader is reused for every frame, and decode resets it after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setTitle();
        mTvForTitle.setText("扫一扫");
        capturePreview = (SurfaceView) findViewById(R.id.capture_preview);
        capturePreview.getHolder().addCallback(this);
        findViewById(R.id.capture_txm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(CaptxmActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the surface is not ready yet, surfaceCreated starts the camera later instead.
        if (hasSurface) {
            startCamera(capturePreview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause so it is free while this screen is in the
        // background, and startCamera reopens it on resume.
        stopCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released in onPause, not here.
        hasSurface = false;
    }

    private void startCamera(SurfaceHolder holder) {
        // Both surfaceCreated and onResume can reach this, and this check stops a second
        // Camera.open on a camera that is already open.
        if (camera != null) return;
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // This rotates only what is drawn on the portrait screen; the bytes handed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // This is the frame size used to read every preview buffer in onPreviewFrame. The
            // focus change above leaves it as it was.
            previewSize = parameters.getPreviewSize();
            camera.startPreview();
            // Asks for exactly one frame; onPreviewFrame asks again after each failed decode.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // 没有相机或没有相机权限
            e.printStackTrace();
            // Releases a camera that opened but then failed, for example in setPreviewDisplay,
            // before the screen closes with result_type 2.
            stopCamera();
            newUtils.show("无法打开相机");
            finishWith(2, "");
        }
    }

    private void stopCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // For example, a 640x480 preview gives a buffer whose first 640*480 = 307200 bytes are the
        // luminance plane the source reads.
        if (!decode(data, previewSize.width, previewSize.height)) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Decodes one preview frame (YUV, luminance plane first). Returns false when it holds no code;
     * when it does, the scan is answered and the screen closes.
     */
    public boolean decode(byte[] yuv, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            finishWith(1, text);
            return true;
        } catch (ReaderException e) {
            return false;
        } finally {
            // Runs on success and on failure, so every frame starts from a freshly reset reader.
            reader.reset();
        }
    }

    private void finishWith(int type, String text) {
        Intent intent = new Intent();
        intent.putExtra("result_type", type);
        intent.putExtra("result_string", text);
        // RESULT_OK is set for both outcomes, so callers tell them apart by result_type.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {
    }
}
