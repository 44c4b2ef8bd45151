/*
 * b() chooses between two backends by the platform SDK level, which it reads reflectively: below
 * 24 gives b_2, while 24 and above, or an unknown level, give k8.a_2.
 */
package app.compat

import j8.b_2
import j8.c_2

open class BackendFactory: c8.a_2() {
    override fun b(): c_2 {
        return if (SdkVersion.sdkInt.takeIf { it != null && it < 24 } != null) {
            b_2()
        } else {
            k8.a_2()
        }
    }

    object SdkVersion {
        // reads Build.VERSION.SDK_INT reflectively; null when it is unavailable
        private fun getSdkInt(): Int? {
            return try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * Values that are not positive become null, so 0 counts as unknown.
         */
        val sdkInt = getSdkInt().takeIf { it != null && it > 0 }
    }
}
