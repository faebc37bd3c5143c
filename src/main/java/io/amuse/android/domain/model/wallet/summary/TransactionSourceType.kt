package io.amuse.android.domain.model.wallet.summary

/**
 * What a wallet transaction comes from; Room stores the constant's name.
 */
enum class TransactionSourceType {
    ADJUSTMENT,
    TRANSFER_OF_RIGHTS_FEE,
    SYNC_FEE,
    ROYALTY_OTHER,
    WITHDRAWAL,
    ADVANCE,
    UNKNOWN_TRANSACTION_SOURCE_TYPE,
    COST,
    PENALTY_FEE,
    WRITE_OFF,
    TERMINATION_FEE,
    ADVANCE_FEE,
    ROYALTY
}
