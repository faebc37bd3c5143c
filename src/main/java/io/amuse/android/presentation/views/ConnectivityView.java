/*
 * Shows a banner when network connectivity changes. Each constructor inflates the layout, creates
 * a private Otto bus and hands that bus's post method to NetworkEvents, with the internet check
 * on, as its event sink; then it hides the view. Between register and unregister, each change
 * reaches onConnectionStatusChanged, which picks the disconnected, slow or reconnected display and
 * reports the result to the listener. previousStatus carries the last status from one event to the
 * next. It decides whether a reconnect is shown and whether a pending delayed hide still runs.
 */
package io.amuse.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import io.amuse.android.R;
import com.sydalio.android.Sydalio;
import com.github.pwittchen.networkevents.library.ConnectivityStatus;
import com.github.pwittchen.networkevents.library.MobileNetworkType;
import com.github.pwittchen.networkevents.library.NetworkEvents;
import com.github.pwittchen.networkevents.library.event.ConnectivityChanged;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;


public class ConnectivityView extends FrameLayout {

	private Listener listener;

	public interface Listener {
		void onConnectionChanged(Boolean status);
	}

	NetworkEvents networkEvents;
	Bus busWrapper;

	TextView txtStatus;
	ProgressBar progressBar;

	/**
	 * Null until the first event, so a normal connection reported first shows no banner.
	 */
	private ConnectivityStatus previousStatus;
	private ViewGroup parent;

	public ConnectivityView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public ConnectivityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public ConnectivityView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		View view = inflate(getContext(), R.layout.layout_connectivity, this);
		txtStatus = view.findViewById(R.id.txtStatus);
		progressBar = view.findViewById(R.id.progressBar);
		busWrapper = new Bus(ThreadEnforcer.ANY);
		// ThreadEnforcer.ANY lets NetworkEvents post from any thread.
		networkEvents = new NetworkEvents(context.getApplicationContext(), busWrapper::post);
		networkEvents.enableInternetCheck();
		setVisibility(GONE);
	}

	public void setParent(ViewGroup parent) {
		this.parent = parent;
	}

	private void setConnected() {
		// The transition starts only when the banner appears from GONE, so restyling a visible
		// banner is not animated.
		if (parent != null && getVisibility() == GONE) {
			TransitionManager.beginDelayedTransition(parent);
		}
		setVisibility(VISIBLE);
		Sydalio.setText(txtStatus, R.string_legacy.connection_status_connected);
		setBackgroundColor(getResources().getColor(R.color.network_connected));

		// By the time this runs, previousStatus holds the newest status. A connect followed by
		// OFFLINE within 2 seconds leaves the red banner up.
		postDelayed(() -> {
			if (parent != null) {
				TransitionManager.beginDelayedTransition(parent);
			}
			// The banner hides unless the latest status is disconnected.
			if (txtStatus != null && busWrapper != null
					&& !ConnectivityStatus.OFFLINE.equals(previousStatus)
					&& !ConnectivityStatus.WIFI_CONNECTED_HAS_NO_INTERNET.equals(previousStatus)) {
				setVisibility(GONE);
			}
		}, 2000);

		// Reports true for both a normal and a slow connection.
		if (listener != null) {
			listener.onConnectionChanged(true);
		}
	}

	private void setConnectedSlow() {
		if (parent != null && getVisibility() == GONE) {
			TransitionManager.beginDelayedTransition(parent);
		}
		setVisibility(VISIBLE);
		Sydalio.setText(txtStatus, R.string_legacy.connection_status_connected_slow);
		setBackgroundColor(getResources().getColor(R.color.network_connected_slow));

		// The slow banner stays 5 seconds instead of 2.
		postDelayed(() -> {
			if (parent != null) {
				TransitionManager.beginDelayedTransition(parent);
			}
			if (txtStatus != null && busWrapper != null
					&& !ConnectivityStatus.OFFLINE.equals(previousStatus)
					&& !ConnectivityStatus.WIFI_CONNECTED_HAS_NO_INTERNET.equals(previousStatus)) {
				setVisibility(GONE);
			}
		}, 5000);

		if (listener != null) {
			listener.onConnectionChanged(true);
		}
	}

	private void setDisconnected() {
		if (parent != null && getVisibility() == GONE) {
			TransitionManager.beginDelayedTransition(parent);
		}
		setVisibility(VISIBLE);
		Sydalio.setText(txtStatus, R.string_legacy.connection_status_disconnected);
		setBackgroundColor(getResources().getColor(R.color.network_disconnected));

		if (listener != null) {
			listener.onConnectionChanged(false);
		}
	}

	private void showProgressBar() {
		progressBar.setVisibility(VISIBLE);
	}

	private void hideProgressBar() {
		progressBar.setVisibility(GONE);
	}

	@Subscribe
	public void onConnectionStatusChanged(ConnectivityChanged event) {
		ConnectivityStatus status = event.getConnectivityStatus();
		MobileNetworkType mobileNetworkType = event.getMobileNetworkType();

		boolean isConnected = (ConnectivityStatus.WIFI_CONNECTED_HAS_INTERNET.equals(status) || ConnectivityStatus.MOBILE_CONNECTED.equals(status));
		boolean isMobileSlow = MobileNetworkType.EDGE.equals(mobileNetworkType) || MobileNetworkType.GPRS.equals(mobileNetworkType);
		boolean isDisconnected = ConnectivityStatus.OFFLINE.equals(status) || ConnectivityStatus.WIFI_CONNECTED_HAS_NO_INTERNET.equals(status);
		boolean didPreviouslyDisconnect = ConnectivityStatus.OFFLINE.equals(previousStatus) || ConnectivityStatus.WIFI_CONNECTED_HAS_NO_INTERNET.equals(previousStatus);

		// Order sets priority: disconnected wins, then slow, then reconnect. MOBILE_CONNECTED on
		// EDGE shows the slow banner every time. On another network type it shows "connected" only
		// after OFFLINE or Wi-Fi without internet; otherwise nothing changes.
		if (isDisconnected) {
			// The spinner shows only for Wi-Fi without internet and is hidden when offline.
			if (ConnectivityStatus.WIFI_CONNECTED_HAS_NO_INTERNET.equals(status)) {
				showProgressBar();
			} else {
				hideProgressBar();
			}
			setDisconnected();
		} else if (isConnected && isMobileSlow) {
			hideProgressBar();
			setConnectedSlow();
		} else if (didPreviouslyDisconnect && isConnected) {
			hideProgressBar();
			setConnected();
		}

		// Runs after the branches, so didPreviouslyDisconnect compares against the prior event.
		previousStatus = status;
	}


	/**
	 * Subscribes this view to the bus before NetworkEvents starts posting; unregister undoes both,
	 * so the two calls come in pairs.
	 */
	public void register() {
		busWrapper.register(this);
		networkEvents.register();
	}

	public void unregister() {
		busWrapper.unregister(this);
		networkEvents.unregister();
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}
}
