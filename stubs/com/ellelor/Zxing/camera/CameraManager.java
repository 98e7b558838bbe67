// Stand-in for the phone camera under the QR screen (com.ellelor.Zxing.CaptureActivity): no camera
// can be had here, so the preview frame is the grey-scale picture (one byte per pixel, row by row)
// that the run holds in front of it with showFrame.
package com.ellelor.Zxing.camera;

public class CameraManager {
    private static byte[] frame;
    private static int frameWidth;
    private static int frameHeight;

    public static synchronized void showFrame(byte[] luminance, int width, int height) {
        frame = luminance;
        frameWidth = width;
        frameHeight = height;
    }

    /** The picture in front of the camera now, or null when there is none. */
    public synchronized byte[] takePreviewFrame() {
        synchronized (CameraManager.class) {
            return frame == null ? null : frame.clone();
        }
    }

    public int getFrameWidth() {
        synchronized (CameraManager.class) {
            return frameWidth;
        }
    }

    public int getFrameHeight() {
        synchronized (CameraManager.class) {
            return frameHeight;
        }
    }
}
