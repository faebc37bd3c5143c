/*
 * Stores the signed-in user's id and token, the version-check time, the rate-dialog flag and an
 * artist id on top of BasePreferences. Static helpers record when a keyed item was last updated. A
 * session counts only when the id is above -1 and the token is non-empty; clearUserSession writes
 * values that fail this test, so getUserSessionData then returns null. Timestamps are kept as
 * epoch milliseconds, and 0 means never set.
 */
package io.amuse.android.core.repository.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PreferenceHelper extends BasePreferences {

  public PreferenceHelper(Context context) {
    super(context);
  }

  public void setUserSesssionData(long userId, String token) {
    put("currentUserId", userId);
    put("currentUserToken", token);
  }

  public void clearUserSession() {
    // The user id is read back as a long, so it is reset to the "no user" value
    put("currentUserId", -1L);
    put("currentUserToken", "");
  }

  public Pair<Long, String> getUserSessionData() {
    long userId = getCurrentUserId();
    String token = getCurrentUserToken();
    // Example: id 42 with token "abc" gives a pair, while id -1 gives null whatever the token is.
    return userId > -1 && token.length() > 0 ?
        new Pair<>(userId, token) :
        null;
  }


  public long getCurrentUserId() {
    return get("currentUserId", -1L);
  }

  public String getCurrentUserToken() {
    return get("currentUserToken", "");
  }

  public boolean hasUserId() {
    // Unlike getUserSessionData, this also treats 0 as no user and ignores the token.
    return getCurrentUserId() != 0 && getCurrentUserId() != -1;
  }

  public void deleteAll() {
    clear();
  }

  public Date getLastVersionCheck() {
    long dateInMillis = get("last_date_version_check", 0L);
    return dateInMillis == 0 ? null : new Date(dateInMillis);
  }

  public void setLastVersionCheck(Date date) {
    put("last_date_version_check", date.getTime());
  }

  public void setShouldShowRateDialog(boolean show) {
    put("show_rate_dialog", show);
  }

  public boolean shouldShowRateDialog() {
    return get("show_rate_dialog", false);
  }

  public static boolean needsUpdate(Context context, String key, int updateDelayDays) {
    final Date lastUpdated = getLastUpdated(context, key);
    // TimeUnit.convert truncates to whole days, so with updateDelayDays 1 an entry saved 23 hours
    // ago is not yet due. A missing entry is always due.
    return lastUpdated == null || getDateDiff(lastUpdated, new Date(), TimeUnit.DAYS) >= updateDelayDays;
  }

  public static Date getLastUpdated(Context context, String key) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    long millis = prefs.getLong(key, 0);
    return millis == 0 ? null : new Date(millis);
  }

  public static void setLastUpdated(Context context, String key, Date date) {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, date.getTime()).apply();
  }

  private static long getDateDiff(Date from, Date to, TimeUnit timeUnit) {
    long diffInMillis = to.getTime() - from.getTime();
    return timeUnit.convert(diffInMillis, TimeUnit.MILLISECONDS);
  }

  public void saveArtistId(Long id) {
    if (null != id) put("artist_id", id);
  }

  public Long getArtistId() {
    return get("artist_id", 0L);
  }
}
