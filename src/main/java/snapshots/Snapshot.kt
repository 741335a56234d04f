package snapshots

class Snapshot(private val state: State) {
    /** Declaration order matters: RolloutParser.apply lets only the first four states pass. */
    enum class State { CREATED, PENDING, ACTIVE, COMPLETE, INVALID }

    class Status(private val state: State) {
        fun state(): State = state
    }

    fun status(): Status = Status(state)
}
