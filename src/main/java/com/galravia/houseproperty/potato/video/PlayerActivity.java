/*
 * Plays a video URL from the intent full screen, resuming at a given millisecond offset. It
 * returns either the reached position or a completion flag as the activity result. The player
 * prepares asynchronously while the surface is created on its own path. The prepared and
 * displayReady flags gate playback, so it begins in whichever of onPrepared or surfaceCreated
 * arrives second. A buffering overlay covers the container during loading and stalls. The activity
 * also serves as the backend for the on-screen controller through
 * VideoControllerView.PlaybackControl.
 */
package com.galravia.houseproperty.potato.video;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.base.BaseActivity;

import java.io.IOException;

public class PlayerActivity extends BaseActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback, VideoControllerView.PlaybackControl {

    private static final String TAG = PlayerActivity.class.getName();
    SurfaceView surfaceView;
    VideoControllerView controller;
    private FrameLayout container;
    private MediaPlayer mediaPlayer;
    /**
     * prepared becomes true once the asynchronous prepare completes, and displayReady once the
     * surface exists. Playback starts only when both hold.
     */
    private boolean prepared, displayReady, wifiOnlyWarn;
    /**
     * position is the offset in milliseconds to resume from. bufferPercent holds the last value
     * reported by onBufferingUpdate.
     */
    private int position, bufferPercent;
    private String url;
    private View bufferingView;

    private void releasePlayer() {
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void showBuffering() {
        // Adds the overlay only when it has no parent, so repeated calls never add the same view
        // twice, which would throw.
        if (null == bufferingView.getParent()) {
            container.addView(bufferingView);
        }
    }

    private void hideBuffering() {
        if (null != bufferingView.getParent()) {
            container.removeView(bufferingView);
        }
    }

    @SuppressWarnings("deprecation")
	@Override protected final void initViews() {
        View view = getLayoutInflater().inflate(R.layout.media_player_full, null);
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(view);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        position = intent.getIntExtra("position", 0);
        wifiOnlyWarn = intent.getBooleanExtra("wifiOnlyWarn", true);

        bufferingView = getLayoutInflater().inflate(R.layout.media_player_buffering, null);

        container = (FrameLayout) findViewById(R.id.media_player_container);
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override public final boolean onTouch(View v, MotionEvent e) {
                // Each touch toggles the controller. Returning false leaves the touch event
                // unconsumed.
                if (controller.isShowing()) {
                    controller.hide();
                    controller.invalidate();
                } else {
                    controller.show();
                }

                return false;
            }
        });

        surfaceView = (SurfaceView) findViewById(R.id.surface_view);

        controller = new VideoControllerView(this);
        controller.setAnchorView(container);
        controller.setMediaPlayer(this);

        // The overlay stays up until onPrepared finds the display ready or the player reports the
        // end of buffering.
        showBuffering();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnCompletionListener(this);

        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(this);
            // prepareAsync returns at once, and onPrepared fires later, either before or after
            // surfaceCreated.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override public final void onVideoSizeChanged(final MediaPlayer mp, final int w, final int h) {
                    // Fit the video to the screen width, keeping its aspect ratio (size is 0 when unknown)
                    surfaceView.getLayoutParams().width = TApplication.getScreenWidth();
                    // For example, a 1080-pixel-wide screen and a 1280x720 video give a height of
                    // 1080*720/1280 = 607.
                    surfaceView.getLayoutParams().height = w == 0 ? TApplication.getScreenWidth() : TApplication.getScreenWidth() * h / w;
                    surfaceView.requestLayout();
                }
            });
        } catch (IOException e) {
            // When the source cannot be set, the error is only logged. prepared then stays false,
            // so playback never starts and position queries return 0.
            Log.e(TAG, "", e);
        }

        surfaceView.getHolder().addCallback(this);
    }

    @Override public boolean canPause() {
        return true;
    }

    @Override public boolean canSeekBackward() {
        return true;
    }

    @Override public boolean canSeekForward() {
        return true;
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Reports two seconds before the current position, clamped at 0: 9000 ms gives 7000, and
        // 1500 ms gives 0.
        int playedPosition = getCurrentPosition() - 2000;
        intent.putExtra("position", playedPosition < 0 ? 0 : playedPosition);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override public int getBufferPercentage() {
        return bufferPercent;
    }

    @Override public int getCurrentPosition() {
        // Returns 0 while the player is released or not yet prepared.
        return null == mediaPlayer ? 0 : prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override public int getDuration() {
        return null == mediaPlayer ? 0 : prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override public boolean isFullScreen() {
        return true;
    }

    @Override public boolean isPlaying() {
        return null != mediaPlayer && mediaPlayer.isPlaying();
    }

    @Override public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
    }

    @Override public void onCompletion(MediaPlayer mp) {
        Intent intent = new Intent();
        intent.putExtra("complete", true);
        setResult(RESULT_OK, intent);
        // Calls super.finish directly, bypassing this class's finish, so the result carries only
        // complete=true and no position.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override public boolean onInfo(MediaPlayer mp, int what, int e) {
        // The overlay follows the stall start and end notifications. Returning false marks the
        // info as not handled.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            showBuffering();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            hideBuffering();
        }

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (null != mediaPlayer && prepared) {
            // Saves the offset so onResume can seek back to it.
            position = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }
    }

    @Override public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (displayReady) {
            mediaPlayer.start();
            mediaPlayer.seekTo(position);
            hideBuffering();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes only when both flags hold; otherwise onPrepared or surfaceCreated starts
        // playback later.
        if (null != mediaPlayer && displayReady && prepared) {
            mediaPlayer.seekTo(position);
            mediaPlayer.start();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Every stop finishes the activity, so it returns its position result rather than staying
        // alive in the background.
        finish();
    }

    @Override public void pause() {
        if (null != mediaPlayer && prepared) {
            mediaPlayer.pause();
        }
    }

    @Override public void seekTo(int pos) {
        if (null != mediaPlayer && prepared) {
            mediaPlayer.seekTo(pos);
        }
    }

    @Override public void start() {
        if (null != mediaPlayer) {
            mediaPlayer.start();
        }
    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the surface before setting the flag, so a later onPrepared can start playback
        // on it.
        mediaPlayer.setDisplay(holder);
        displayReady = true;

        if (prepared) {
            mediaPlayer.start();
            mediaPlayer.seekTo(position);
        }
    }

    @Override public void surfaceDestroyed(SurfaceHolder holder) {
        // The player is released together with the surface. After that mediaPlayer is null, and
        // the null checks make the controls do nothing.
        releasePlayer();
    }

    @Override public void toggleFullScreen() {
        // Leaving full screen closes the player, and finish returns the position.
        finish();
    }
}
