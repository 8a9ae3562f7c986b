/*
 * Visits set bits lowest first; index counts set bits seen, not bit positions.
 */
package counter

inline fun Int.forEachSetBit(
    body: (value: Int, index: Int) -> Unit
) {
    var bits = this
    var index = 0

    while (bits != 0) {
        val lowestBit = bits and -bits
        body(lowestBit, index)
        index++
        bits = bits xor lowestBit
    }
}
