package io.amuse.android.core.data.repository.googleplaybilling

/*
 * Actively checks for purchases still awaiting backend acknowledgement
 * and processes them if any are found.
 */
class GooglePlayBillingHelperReprocessSuccessful(private val helper: GooglePlayBillingHelper) {

    /**
     * Does nothing when no purchases await backend acknowledgement.
     */
    suspend operator fun invoke() {
        val purchases = helper.checkForBackendAcknowledge()
        if (!purchases.isNullOrEmpty()) {
            helper.processPurchases(purchases)
        }
    }

}
