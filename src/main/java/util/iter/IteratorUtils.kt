package util.iter

import util.iter.h_2

fun <T> h_2<T>.asIterator(): Iterator<T> {
    // Read-only. l() is read again on every hasNext, and next() does no bounds check of its own.
    class ReadOnlyIterator : Iterator<T> {
        var index = 0
        override fun hasNext(): Boolean {
            return index < this@asIterator.l()
        }

        override fun next(): T {
            return this@asIterator.m(index++)
        }
    }
    return ReadOnlyIterator()
}
