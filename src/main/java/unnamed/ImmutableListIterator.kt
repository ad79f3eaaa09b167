/*
 * Steps through a tree of arrays, keeping one node per level in path so that moving by one
 * rebuilds only the levels below the node that changed, from the level shiftPath finds.
 */
package unnamed

import java.util.NoSuchElementException

class ImmutableListIterator : F {
    private var height: Int
    private var path: Array<Any?>
    private var atEnd: Boolean

    /**
     * With index equal to size there is no element at index, so path is set up for index - 1 and
     * atEnd records this.
     */
    constructor(root: Array<Any?>?, index: Int, size: Int, height: Int) : super(index, size) {
        this.height = height
        this.path = arrayOfNulls<Any?>(height)
        this.atEnd = index == size
        this.path[0] = root
        seekPath(index - (if (atEnd) 1 else 0), 1)
    }

    fun current(): Any? {
        // The leaf slot is the low five bits of f(), so a leaf array is read at 0 to 31.
        val leafIndex = this.f() and 0x1F
        return (this.path[this.height - 1] as Array<Any?>)[leafIndex]
    }

    private fun seekPath(mask: Int, level: Int) {
        // With height 3 and level 1, path[1] is indexed with s = 10 and path[2] with s = 5.
        var s = (this.height - level) * 5
        for (i in level until this.height) {
            this.path[i] = (this.path[i - 1] as Array<Any?>)[J01.a(mask, s)]
            s -= 5
        }
    }

    private fun shiftPath(mask: Int) {
        var s = 0
        while (J01.a(this.f(), s) == mask) {
            s += 5
        }
        // With height 3 and a final s of 10, level is 0 and path[1] and path[2] are rebuilt; s = 0
        // keeps path.
        if (s > 0) {
            val level = this.height - 1 - s / 5
            seekPath(this.f(), level + 1)
        }
    }

    fun reset(root: Array<Any?>?, index: Int, size: Int, height: Int) {
        h(index)
        i(size)
        this.height = height
        // path is only reallocated when too short, so it may be longer than height.
        if (this.path.size < height) this.path = arrayOfNulls<Any?>(height)
        this.path[0] = root
        val atEnd = index == size
        this.atEnd = atEnd
        seekPath(index - (if (atEnd) 1 else 0), 1)
    }

    override operator fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val ret = current()
        this.h(this.f() + 1)
        // At the end path stays on the last element, so previous can return it without re-seeking.
        if (this.f() == this.g()) {
            this.atEnd = true
        } else {
            this.shiftPath(0)
        }
        return ret
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        this.h(this.f() - 1)
        if (this.atEnd) {
            this.atEnd = false
        } else {
            this.shiftPath(31)
        }
        return current()
    }
}
