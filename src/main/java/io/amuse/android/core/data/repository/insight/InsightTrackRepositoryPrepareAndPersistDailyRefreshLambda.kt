/*
 * Stores a track's daily refresh time only when a load reports success, then forwards every state
 * to the channel, whether it succeeded or not.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.SendChannel

class InsightTrackRepositoryPrepareAndPersistDailyRefreshLambda(
  private val refreshedAt: Long,
  private val channel: SendChannel<State>,
  private val repository: InsightTrackRepository,
  private val artistId: Long,
  private val isrc: String
) {
  /**
   * The DAO write completes before send, so a reader that receives SUCCESS finds the refresh time
   * already stored; send suspends while the channel is full.
   */
  suspend operator fun invoke(state: State) {
    if (state == State.SUCCESS) {
      repository.insightDataFreshnessDao
        .updateDailyRefreshedAt(
          "track",
          artistId,
          refreshedAt,
          isrc
        )
    }
    channel.send(state)
  }
}
