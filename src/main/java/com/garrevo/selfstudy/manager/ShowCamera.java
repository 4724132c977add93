/*
 * Previews a camera on a SurfaceView by following the surface lifecycle it registers for. The
 * preview starts when the surface is created and stops when it is destroyed, and the camera is
 * then released. The caller supplies an already opened camera.
 */
package com.garrevo.selfstudy.manager;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/** Shows the camera's preview while the test is open, and releases the camera when it closes. */
public class ShowCamera extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;

    public ShowCamera(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        // Registers this view for the surface callbacks, without which the preview would never
        // start or stop.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The camera needs a display surface before startPreview. If the IOException occurs,
            // the preview is not started and the error is only printed.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
        // After release the camera object cannot be used again, so showing the view again needs a
        // newly opened camera.
        camera.release();
    }
}
