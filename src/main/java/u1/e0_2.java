package u1;

import android.os.Bundle;

public final class e0_2 {
    /**
     * Only lookupKey is read from bundle; key is just passed to Intrinsics.checkNotNullParameter.
     */
    public static Object a(Bundle bundle, String bundleName, String key, String keyName, String lookupKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, bundleName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, keyName);
        return bundle.get(lookupKey);
    }
}
