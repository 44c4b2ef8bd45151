package util.iter

import androidx.collection.SparseArrayCompat

fun <T> SparseArrayCompat<T>.asIterator(): Iterator<T> {
    // Read-only. size() is read again on every hasNext, and next() does no bounds check of its own.
    class ReadOnlyIterator : Iterator<T> {
        var index = 0
        override fun hasNext(): Boolean {
            return index < this@asIterator.size()
        }

        override fun next(): T {
            return this@asIterator.valueAt(index++)
        }
    }
    return ReadOnlyIterator()
}
