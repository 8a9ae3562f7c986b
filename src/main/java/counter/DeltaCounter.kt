/*
 * Holds a mutable integer count, changed by adding deltas or by direct assignment.
 */
package counter

data class DeltaCounter(
    private var count: Int = 0
) {
    fun getCurrentCount(): Int = count

    fun add(delta: Int) {
        count += delta
    }

    fun setCurrentCount(count: Int) {
        this.count = count
    }
}
