/*
 * Saved view state that carries the superclass state plus a map from string keys to Bundles
 * through a Parcel. writeToParcel writes the super state, the entry count, the key array and the
 * Bundle array. The Parcel constructor reads them back in that same order and pairs keys with
 * Bundles by index.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    /**
     * A ClassLoaderCreator, so a caller can supply the class loader used to read the super state;
     * the plain overload passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public final ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public final ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        @Override
        public final ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }
    };
    /**
     * Index order from keyAt and valueAt fixes each entry's position in the written arrays.
     */
    public final SimpleArrayMap<String, Bundle> c;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int size = parcel.readInt();
        String[] keys = new String[size];
        // size sizes both arrays, and each array read expects its stored length to equal it.
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[size];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.c = new SimpleArrayMap<>(size);
        for (int index = 0; index < size; index++) {
            this.c.put(keys[index], bundles[index]);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ExtendableSavedState{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" states=");
        builder.append(this.c);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        int size = this.c.size();
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        // Example: entries a to b1 and b to b2 are written as 2, [a, b], [b1, b2], and the
        // constructor restores the same two pairs.
        for (int index = 0; index < size; index++) {
            keys[index] = this.c.keyAt(index);
            bundles[index] = this.c.valueAt(index);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
}
