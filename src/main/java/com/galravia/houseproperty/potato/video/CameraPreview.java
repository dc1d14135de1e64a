/*
 * Shows a live preview of a camera the caller passes in, on this surface view, which registers
 * itself as its own surface callback. Preview starts when the surface is created and is restarted
 * whenever the surface changes. Nothing happens on destroy, so stopping and releasing the camera
 * is left to the caller.
 */
package com.galravia.houseproperty.potato.video;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;

public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder surfaceHolder;
    private Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);

        this.camera = camera;

        this.surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override public final void surfaceChanged(SurfaceHolder holder, int i, int i1, int i2) {
        // Returns early when the surface does not exist yet, since there is nothing to attach the
        // preview to.
        if (this.surfaceHolder.getSurface() == null) {
            return;
        }

        try {
            camera.stopPreview();
        } catch (Exception e) {
            // preview may not be running yet
        }

        try {
            // Reattaches the stored holder and restarts preview. Failures are only logged, which
            // leaves the view without a preview.
            camera.setPreviewDisplay(this.surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            LogUtils.e("Error starting camera preview: " + e.getMessage());
        }
    }

    @Override public final void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            LogUtils.e("Error setting camera preview: " + e.getMessage());
        }
    }

    @Override public final void surfaceDestroyed(SurfaceHolder holder) {

    }
}
