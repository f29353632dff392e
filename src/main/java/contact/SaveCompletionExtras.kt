/*
 * Holds a single string key constant for a save-completion flag.
 */
package contact

object SaveCompletionExtras {
    const val FINISH_ACTIVITY_ON_SAVE_COMPLETED_KEY =
        "finishActivityOnSaveCompleted"
}
