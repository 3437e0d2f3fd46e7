/*
 * Job node whose j() detaches it: while the job's state is this node it retries a compare-and-set
 * to d1.g; if the state is an s0 with non-null b(), it calls l() instead.
 */
package f.a

abstract class b1<out J : x0>(@JvmField val k_3: J) : r(), h0, s0 {

    // 从所属任务的状态中移除此节点
    override fun j() {
        val jobSupport = k_3 as JobSupport
        while (true) {
            val state = jobSupport.y()
            if (state !is b1<*>) {
                if (state is s0 && state.b() != null) {
                    l()
                }
                return
            }
            if (state !== this || JobSupport.h.compareAndSet(jobSupport, state, d1.g)) return
        }
    }

    override fun a(): Boolean = true

    override fun b(): g1? = null
}
