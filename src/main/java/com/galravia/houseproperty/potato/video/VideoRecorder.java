/*
 * Records camera video to an MP4 file through MediaRecorder and reports elapsed whole seconds to a
 * listener. Calls run in the order prepare, start, stopRecording. prepare unlocks the camera for
 * the recorder, and release locks it again. A timer ticks once per second from start until
 * stopRecording cancels it.
 */
package com.galravia.houseproperty.potato.video;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public final class VideoRecorder {

    public boolean recording = false;
    Timer timer;
    int elapsedSeconds = 0;
    private MediaRecorder recorder;
    private Camera camera;
    private String outputPath;
    private RecordListener listener;

    public VideoRecorder(final RecordListener listener) {
        this.listener = listener;
    }

    public final boolean prepare(SurfaceView surfaceView, Camera camera, Camera.Size s, String verifyPath, int maxDuration) {
        this.camera = camera;
        // The camera must be unlocked before MediaRecorder can take it via setCamera.
        this.camera.unlock();

        recorder = new MediaRecorder();
        this.recorder.setOrientationHint(90);
        this.recorder.setCamera(this.camera);
        this.recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        this.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        this.recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        this.recorder.setVideoSize(s.width, s.height);
        this.recorder.setVideoFrameRate(30);
        // Encodes at 1,000,000 bits per second.
        this.recorder.setVideoEncodingBitRate(100000 * 10);
        // maxDuration is in milliseconds, as MediaRecorder expects.
        this.recorder.setMaxDuration(maxDuration);
        this.recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
        this.outputPath = verifyPath;
        this.recorder.setOutputFile(this.outputPath);

        try {
            this.recorder.prepare();
        } catch (IllegalStateException | IOException e) {
            // On a failed prepare, the recorder is reset and freed, the camera is relocked, and
            // false is returned.
            release();

            return false;
        }

        return true;
    }

    public final void release() {
        if (null != recorder) {
            recorder.reset();
            recorder.release();
            recorder = null;
            // Returns camera control to the app. The null guard makes repeated release calls
            // harmless.
            camera.lock();
        }
    }

    public final void start() {
        recording = true;
        recorder.start();

        elapsedSeconds = 0;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first tick runs with zero delay, so the listener gets 1 right after start,
                // then 2 a second later. Ticks run on the timer's own thread.
                elapsedSeconds++;

                if (null != listener) {
                    listener.recording(elapsedSeconds);
                }
            }
        }, 0, 1000);
    }

    public final void stopRecording() {
        recording = false;
        timer.cancel();

        if (null != recorder) {
            try {
                recorder.stop();
            } finally {
                // Because this sits in finally, release and recordEnd run even when stop throws,
                // and the exception still propagates to the caller.
                release();

                if (null != listener) {
                    listener.recordEnd();
                }
            }
        }
    }

    public interface RecordListener {
        void recording(int elapsedSeconds);

        void recordEnd();
    }
}
