package androidx.appcompat.widget;

import android.content.res.ColorStateList;

// TintTypedArray: l hasValue, i getResourceId, b getColorStateList.
public final class l1_2 {
    public final TintTypedArray a;

    public l1_2(TintTypedArray array) {
        this.a = array;
    }

    public final boolean l(int index) {
        return a.hasValue(index);
    }

    public final int i(int index, int defValue) {
        return a.getResourceId(index, defValue);
    }

    public final ColorStateList b(int index) {
        return a.getColorStateList(index);
    }
}
