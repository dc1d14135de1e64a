/*
 * Builds a bottom control bar from R.layout.media_controller inside this FrameLayout, and adds it
 * to or removes it from an anchor ViewGroup. setAnchorView must run before show does anything.
 * setMediaPlayer supplies the PlaybackControl that the buttons, the seek bar and the refresh read
 * and drive; with no player, the controls do nothing. While the bar is showing, a handler task
 * refreshes progress every 500 ms, and each show call re-arms a hide task, so every touch that
 * calls show keeps the bar up for another 3 seconds.
 */
package com.galravia.houseproperty.potato.video;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;

import java.util.Locale;

/**
 * 视频播放控制条：laid over the bottom of the anchor view by show() and taken away by hide() or
 * 3 seconds after the last touch of a control. It has play/pause, rewind and fast-forward by 5 and
 * 15 seconds, a seek bar with the buffered part, the played and total time, and a full screen
 * button, all acting on the PlaybackControl.
 */
public class VideoControllerView extends FrameLayout {

	public interface PlaybackControl {
		boolean canPause();

		boolean canSeekBackward();

		boolean canSeekForward();

		int getBufferPercentage();

		int getCurrentPosition();

		int getDuration();

		boolean isFullScreen();

		boolean isPlaying();

		void pause();

		void seekTo(int pos);

		void start();

		void toggleFullScreen();
	}

	private static final int DEFAULT_TIMEOUT = 3000;
	private static final int PROGRESS_INTERVAL = 500;

	private PlaybackControl player;
	private ViewGroup anchor;
	private View root;
	private ImageButton pauseButton;
	private ImageButton ffwdButton;
	private ImageButton rewButton;
	private ImageButton fullscreenButton;
	private SeekBar progressBar;
	private TextView endTimeText;
	private TextView currentTimeText;
	private boolean showing = false;
	private boolean dragging = false;
	/**
	 * The Handler binds to the looper of the constructing thread, which is where the posted tasks
	 * run; they touch views, so construct this class on the UI thread.
	 */
	private final Handler handler = new Handler();

	private final Runnable hideTask = new Runnable() {
		@Override
		public void run() {
			hide();
		}
	};

	private final Runnable progressTask = new Runnable() {
		@Override
		public void run() {
			// The task stops rescheduling itself once showing is false. It skips the refresh while
			// the user drags, so the thumb does not jump back under the finger.
			if (showing) {
				if (!dragging) {
					setProgress();
				}
				handler.postDelayed(this, PROGRESS_INTERVAL);
			}
		}
	};

	public VideoControllerView(Context context) {
		super(context);
	}

	/**
	 * The controls are made here; show() puts them at the bottom of this anchor.
	 */
	public void setAnchorView(ViewGroup view) {
		anchor = view;
		// Clearing first lets setAnchorView run again without stacking a second control bar.
		removeAllViews();
		root = inflate(getContext(), R.layout.media_controller, null);
		addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

		pauseButton = (ImageButton) root.findViewById(R.id.pause);
		ffwdButton = (ImageButton) root.findViewById(R.id.ffwd);
		rewButton = (ImageButton) root.findViewById(R.id.rew);
		fullscreenButton = (ImageButton) root.findViewById(R.id.fullscreen);
		progressBar = (SeekBar) root.findViewById(R.id.mediacontroller_progress);
		endTimeText = (TextView) root.findViewById(R.id.time);
		currentTimeText = (TextView) root.findViewById(R.id.time_current);

		pauseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				doPauseResume();
				show();
			}
		});
		rewButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				seekBy(-5000);
			}
		});
		ffwdButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				seekBy(15000);
			}
		});
		fullscreenButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (player != null) {
					player.toggleFullScreen();
				}
				show();
			}
		});
		// Progress runs from 0 to 1000 as thousandths of the duration.
		progressBar.setMax(1000);
		progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStartTrackingTouch(SeekBar bar) {
				dragging = true;
				// Stops the bar from hiding in the middle of a drag; onStopTrackingTouch later
				// calls show, which re-arms the timer.
				handler.removeCallbacks(hideTask);
			}

			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				if (player != null && fromUser) {
					// Duration times progress can pass the int range, so the product is computed
					// in long arithmetic. For example, 7200000 ms x 500 = 3.6e9, and dividing by
					// 1000 seeks to 3600000 ms.
					int position = (int) ((long) player.getDuration() * progress / 1000L);
					player.seekTo(position);
					currentTimeText.setText(stringForTime(position));
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
				dragging = false;
				setProgress();
				updatePausePlay();
				show();
			}
		});
	}

	public void setMediaPlayer(PlaybackControl player) {
		// If this is called before setAnchorView, the button updates are skipped because the views
		// do not exist yet; the next show refreshes them.
		this.player = player;
		updatePausePlay();
		updateFullScreen();
	}

	public boolean isShowing() {
		return showing;
	}

	/**
	 * Shows the controls (again) for 3 seconds.
	 */
	public void show() {
		if (anchor == null) {
			return;
		}
		if (!showing) {
			// Only the first show adds the view and starts the progress loop; later calls just
			// refresh the bar and push the hide time back.
			anchor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
			showing = true;
			handler.post(progressTask);
		}
		setProgress();
		updatePausePlay();
		updateFullScreen();
		// Removing the hide task before posting it keeps only one pending hide, so the 3-second
		// countdown restarts from this call.
		handler.removeCallbacks(hideTask);
		handler.postDelayed(hideTask, DEFAULT_TIMEOUT);
	}

	public void hide() {
		if (anchor == null || !showing) {
			return;
		}
		anchor.removeView(this);
		showing = false;
		// Cancels both tasks, so no refresh and no second hide runs against the detached bar.
		handler.removeCallbacks(hideTask);
		handler.removeCallbacks(progressTask);
	}

	private void seekBy(int delta) {
		if (player == null) {
			return;
		}
		// A delta of zero passes both checks and simply seeks to the current position.
		if ((delta < 0 && !player.canSeekBackward()) || (delta > 0 && !player.canSeekForward())) {
			return;
		}
		// Clamped to the range 0 to duration. At 3000 ms, rewinding 5000 gives 0 rather than
		// -2000; at 58000 of 60000, forwarding 15000 gives 60000.
		int position = Math.max(0, Math.min(player.getCurrentPosition() + delta, player.getDuration()));
		player.seekTo(position);
		setProgress();
		show();
	}

	private void setProgress() {
		if (player == null || progressBar == null) {
			return;
		}
		int position = player.getCurrentPosition();
		int duration = player.getDuration();
		// A zero or negative duration leaves the thumb where it is and avoids dividing by zero;
		// the time texts are still written.
		if (duration > 0) {
			progressBar.setProgress((int) (1000L * position / duration));
		}
		// The buffer percentage (0 to 100) is multiplied by 10 to fit the 0 to 1000 range.
		progressBar.setSecondaryProgress(player.getBufferPercentage() * 10);
		endTimeText.setText(stringForTime(duration));
		currentTimeText.setText(stringForTime(position));
	}

	private void doPauseResume() {
		if (player == null) {
			return;
		}
		if (player.isPlaying()) {
			// A player that cannot pause keeps playing.
			if (player.canPause()) {
				player.pause();
			}
		} else {
			player.start();
		}
		updatePausePlay();
	}

	private void updatePausePlay() {
		if (player == null || pauseButton == null) {
			return;
		}
		pauseButton.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
		// The button is enabled only when a press would do something: start playback when stopped,
		// or pause when playing and pausable.
		pauseButton.setEnabled(player.canPause() || !player.isPlaying());
		rewButton.setEnabled(player.canSeekBackward());
		ffwdButton.setEnabled(player.canSeekForward());
	}

	private void updateFullScreen() {
		if (player == null || fullscreenButton == null) {
			return;
		}
		fullscreenButton.setImageResource(player.isFullScreen() ? R.drawable.ic_media_fullscreen_shrink
				: R.drawable.ic_media_fullscreen_stretch);
	}

	private static String stringForTime(int timeMs) {
		// Negative times show as 00:00. For example, 3725000 ms is 3725 s, shown as 1:02:05, and
		// 65000 ms is shown as 01:05.
		int totalSeconds = Math.max(0, timeMs) / 1000;
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		if (hours > 0) {
			// Locale.US keeps the digits ASCII whatever the device locale is.
			return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
		}
		return String.format(Locale.US, "%02d:%02d", minutes, seconds);
	}
}
