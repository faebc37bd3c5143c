package com.github.pwittchen.networkevents.library.internet;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * Class responsible for checking Internet connection by sending the ping to given host.
 * If ping will be successful, there will be notification that the Internet connection is available.
 * Otherwise, you will be notified about absence of the Internet connection.
 */
public final class OnlineCheckerImpl implements OnlineChecker {
  private final Context context;
  private String pingHost;
  private int pingPort;
  private int pingTimeout;

  public OnlineCheckerImpl(Context context) {
    this.context = context;
    pingHost = "www.google.com";
    pingPort = 80;
    pingTimeout = 2000; // milliseconds
  }

  @Override public void check() {
    // The socket connect blocks for up to the timeout, so it runs off the calling thread.
    new AsyncTask<Void, Void, Void>() {
      @Override protected Void doInBackground(Void... params) {
        boolean isOnline = false;
        // A fresh socket per check; it is closed in finally after connecting.
        Socket socket = new Socket();
        try {
          SocketAddress socketAddress = new InetSocketAddress(pingHost, pingPort);
          // Fails with an IOException after pingTimeout milliseconds, for example 2000 ms, if the
          // host cannot be reached.
          socket.connect(socketAddress, pingTimeout);
          isOnline = socket.isConnected();
        } catch (IOException exception) {
          // do nothing
        }
        finally {
          // In finally so a broadcast goes out on success and failure alike; isOnline stays false
          // when connect throws.
          try {
            socket.close();
          } catch (IOException exception) {
            // do nothing
          }
          sendBroadcast(isOnline);
        }
        return null;
      }
    }.execute();
  }

  private void sendBroadcast(boolean connectedToInternet) {
    // Receivers must match this exact action string and read the boolean extra below.
    final Intent intent = new Intent("networkevents.intent.action.INTERNET_CONNECTION_STATE_CHANGED");
    intent.putExtra("networkevents.intent.extra.CONNECTED_TO_INTERNET", connectedToInternet);
    context.sendBroadcast(intent);
  }
}
