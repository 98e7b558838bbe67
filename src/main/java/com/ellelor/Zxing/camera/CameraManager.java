/*
 * The constructor does all set-up in order: open the camera, read the preview size, install the
 * callback, give the preview an off-screen SurfaceTexture as its target, then start. The callback
 * replaces frame on each preview. takePreviewFrame and the callback share the instance lock.
 * release undoes the set-up in reverse.
 */
package com.ellelor.Zxing.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;

/**
 * The phone camera under the QR screen (com.ellelor.Zxing.CaptureActivity): opens the back camera,
 * runs its preview and keeps the latest preview frame (NV21: its first width x height bytes are the
 * grey-scale picture, row by row).
 */
public class CameraManager {
    private final Camera camera;
    private final int frameWidth;
    private final int frameHeight;
    /**
     * Holds the latest buffer handed to the callback, replaced each time; readers get that array
     * itself.
     */
    private byte[] frame;

    public CameraManager() {
        camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        frameWidth = size.width;
        frameHeight = size.height;
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                synchronized (CameraManager.this) {
                    frame = data;
                }
            }
        });
        try {
            // An off-screen texture lets the preview run without any view on screen.
            camera.setPreviewTexture(new SurfaceTexture(0));
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    /** The picture in front of the camera now, or null when the preview has shown none yet. */
    public synchronized byte[] takePreviewFrame() {
        return frame;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public void release() {
        // Clears the callback first, so no frame arrives during stop and release.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
    }
}
