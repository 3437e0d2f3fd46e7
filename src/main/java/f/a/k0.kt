/*
 * Keeps a use count and a growable ring buffer of f0 tasks that u() removes and runs one per call.
 */
package f.a

import f.a.a.b

abstract class k0 : v() {

    /**
     * s(true) adds 2^32 and s(false) adds 1, so the upper bits count unconfined uses and the lower
     * bits the others.
     */
    @JvmField
    var i: Long = 0

    @JvmField
    var j = false

    // 基于环形缓冲区的任务队列
    @JvmField
    var k_3: b<f0<*>>? = null

    /**
     * True while at least one unconfined use is counted.
     */
    fun t(): Boolean = i >= q(true)

    /**
     * 将任务加入环形队列，队列满时容量翻倍
     * */
    fun r(task: f0<*>) {
        val currentQueue = k_3 ?: b<f0<*>>().also {
            k_3 = it
        }
        val elements = currentQueue.a
        val tail = currentQueue.c
        elements[tail] = task
        // Wrapping by mask needs a power-of-two length, which doubling keeps; e.g. length 16 turns
        // tail 15 into 0.
        currentQueue.c = (tail + 1) and (elements.size - 1)
        val head = currentQueue.b
        // Tail meeting head means full: head..end and then 0..head are copied to the front of a
        // doubled array, so order is kept and tail becomes the old size.
        if (currentQueue.c == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, 0, head)
            elements.copyInto(newElements, size - head, 0, head)
            currentQueue.a = newElements
            currentQueue.b = 0
            currentQueue.c = size
        }
    }

    /**
     * 取出并执行队首任务，队列为空时返回 false
     * */
    fun u(): Boolean {
        val currentQueue = k_3 ?: return false
        val head = currentQueue.b
        var task: f0<*>? = null
        if (head != currentQueue.c) {
            val elements = currentQueue.a
            val element = elements[head]
            elements[head] = null
            currentQueue.b = (head + 1) and (elements.size - 1)
            task = element as f0<*>
        }
        if (task != null) {
            task.run()
            return true
        }
        return false
    }

    open fun v() { }

    fun p(unconfined: Boolean) {
        i -= q(unconfined)
        if (i > 0) return

        if (j) {
            v()
        }
    }

    fun q(unconfined: Boolean): Long {
        if (unconfined) {
            return 0x100000000L
        } else {
            return 1
        }
    }

    fun s(unconfined: Boolean) {
        i += q(unconfined)
        if (!unconfined) {
            j = true
        }
    }
}
