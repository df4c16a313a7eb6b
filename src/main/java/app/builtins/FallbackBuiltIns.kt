/*
 * Supplies one shared KotlinBuiltIns backed by its own lock-based storage manager. The built-ins
 * module is created during construction, and the All platform declaration filter is used.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

internal class FallbackBuiltIns private constructor() : KotlinBuiltIns(
    LockBasedStorageManager("FallbackBuiltIns")
) {

    init {
        createBuiltInsModule(true)
    }

    override fun getPlatformDependentDeclarationFilter(): PlatformDependentDeclarationFilter.All =
        PlatformDependentDeclarationFilter.All.INSTANCE


    companion object {
        /**
         * Built eagerly, once. The private constructor leaves getInstance as the only way to reach
         * it.
         */
        private val instance: KotlinBuiltIns = FallbackBuiltIns()
        fun getInstance(): KotlinBuiltIns = instance
    }
}
