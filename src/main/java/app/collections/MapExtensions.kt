@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import kotlin.internal.InlineOnly

/**
 * Removes the entry for the specified key only if it is mapped to the specified value
 * and returns `true`, or does nothing and returns `false` if the specified key is not mapped
 * to the specified value.
 *
 * @return `true` if the entry was removed, `false` otherwise.
 */
@SinceKotlin("1.2")
@InlineOnly
public inline fun <K, V> Map<out K, V>.removeEntry(key: K, value: V): Boolean {
    // On the JVM the cast succeeds, but an unmodifiable map throws UnsupportedOperationException
    // on remove.
    return (this as MutableMap<K, V>).remove(key, value)
}

/**
 * Returns the value for the given [key], or [defaultValue] if the key was not present in this map.
 */
@SinceKotlin("1.2")
@InlineOnly
public inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V {
    // A key mapped to null returns null, not defaultValue. The default is used only when the key
    // is absent.
    return (this as Map<K, V>).getOrDefault(key, defaultValue)
}
