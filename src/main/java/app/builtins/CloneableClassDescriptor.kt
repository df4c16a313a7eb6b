/*
 * Builds a class descriptor whose j() returns a one-element list holding a descriptor named
 * "clone", created through o0_2.g1 for this class and then set up by M0.
 */
package app.builtins

import ur.f_2
import yq.o0_2
import vq.g1_2
import vq.e0_2
import vq.t_2

internal class CloneableClassDescriptor(storageManager: ks.n_2, containingClass: vq.e_2) :
    es.f_2(storageManager, containingClass) {
    override fun j(): List<vq.z_2> {
        val constructor = o0_2.g1(
            m(),
            wq.h_2.x.b(),
            NAME,
            vq.b_2.a_2.DECLARATION,
            g1_2.a
        )

        // M0 is called on the descriptor g1 just made. It gets null, m().E0(), three empty lists,
        // the bs-derived value, OPEN and t_2.c.
        constructor.M0(
            null,
            m().E0(),
            emptyList(),
            emptyList(),
            emptyList(),
            bs.m(m()).i(),
            e0_2.OPEN,
            t_2.c
        )

        return listOf(constructor)
    }

    companion object {
        val NAME: f_2 = f_2.j("clone")
    }
}
