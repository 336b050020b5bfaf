/*
 * Two Robolectric tests. One writes an nm to a parcel and reads it back through its CREATOR, then
 * reads a hand-built parcel and one with a shortened header. The other calls an nl before and
 * after handing it a jz, and checks what reaches the jz.
 */
package com.google.android.gms.c;

import android.content.Context;
import android.os.Parcel;
import android.view.MotionEvent;

import com.google.android.gms.a.b.a.c;
import com.google.android.gms.a.b.a.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class NmParcelTest {

    /**
     * Rewinds to 0 first, since writing leaves the position at the end and reading from there
     * would see no data.
     */
    private static nm read(Parcel p) {
        p.setDataPosition(0);
        return (nm) nm.CREATOR.createFromParcel(p);
    }

    private static void check(nm m, int a, boolean b, boolean c) {
        assertEquals(a, m.a);
        assertEquals(b, m.b);
        assertEquals(c, m.c);
    }

    @Test
    public void readsBackSkipsUnknownFieldsAndRejectsOverread() {
        Parcel p = Parcel.obtain();
        new nm(true, false).writeToParcel(p, 0);
        check(read(p), 1, true, false);

        Parcel q = Parcel.obtain();
        int start = d.a(q);
        // The entry given 9 comes ahead of those given 1 to 3, and the read must still yield 5,
        // false, true from those three.
        d.a(q, 9, 1);
        d.a(q, 1, 5);
        d.a(q, 2, false);
        d.a(q, 3, true);
        d.a(q, start);
        check(read(q), 5, false, true);

        // Header says 20 bytes follow, but the three fields take 24.
        p.setDataPosition(0);
        // Only the first int of p is overwritten; the three values written earlier stay behind it,
        // so the read must throw c.
        p.writeInt(20 << 16);
        assertThrows(c.class, () -> read(p));
    }

    @Test
    public void touchesQueuedBeforeTheSignalsArePassedOnOnce() {
        nh owner = new nh(RuntimeEnvironment.getApplication(), new au(), "unit", new lf());
        nl signals = (nl) owner.d.a;
        signals.a(1, 2, 0);
        signals.a(3, 4, 1);
        List<Integer> got = new ArrayList<>();
        signals.a(new jz() {
            public String a(Context context) {
                return "";
            }

            public String a(Context context, String value) {
                return "";
            }

            public void a(int x, int y, int action) {
                got.addAll(Arrays.asList(x, y, action));
            }

            public void a(MotionEvent event) {
            }
        });
        signals.a(5, 6, 2);
        signals.a(7, 8, 2);
        // Both calls made before the jz was passed arrive first and in order, and each call
        // reaches it exactly once.
        assertEquals(Arrays.asList(1, 2, 0, 3, 4, 1, 5, 6, 2, 7, 8, 2), got);
    }
}
