/*
 * A SurfaceView that ties the legacy Camera to its surface: the preview is opened and started when
 * the surface appears, and stopped and released when it goes away.
 */
package com.dranolin.currentmobiletrackerlocation.Utils;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** Back-camera preview behind the compass dial; without a camera it stays blank. */
public class CapturePreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;

    public CapturePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // The rotation is fixed at 90 degrees, whatever the device's current orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure, including Camera.open giving null, leaves camera null, so
            // surfaceDestroyed skips the release.
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
