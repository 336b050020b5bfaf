/*
 * Wraps a jz that mg.a builds from owner.e.b and owner.c, and forwards calls to it once it exists.
 * ld.b() decides whether creation is handed to kk.a(this) or run inside the constructor. Latch a
 * is released when creation ends, whether or not mg.a threw. The two string-returning methods wait
 * on that latch and return an empty string if no delegate was set. The two input methods never
 * wait: they queue their arguments in pendingEvents until a delegate is present, and replay the
 * queue before forwarding.
 */
package com.google.android.gms.c;

import android.content.Context;
import android.view.MotionEvent;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

@hj
class nl implements jz, Runnable {

    /**
     * Cleared at the end of run, so this object no longer holds the nh once creation is over.
     */
    private nh owner;
    CountDownLatch a;
    private final List<Object[]> pendingEvents = new Vector();
    private final AtomicReference<jz> delegate = new AtomicReference();

    public nl(nh owner) {
        this.a = new CountDownLatch(1);
        this.owner = owner;
        if(ld.b()) {
            kk.a(this);
        } else {
            this.run();
        }

    }

    public void run() {
        try {
            jz signals = mg.a(owner.e.b, owner.c);
            this.a(signals);
        } finally {
            // Counting down in finally means waiters in a() are released even if mg.a throws; the
            // delegate then stays unset and the string methods return "".
            this.a.countDown();
            this.owner = null;
        }

    }

    // Replays the events queued while no delegate was available, once.
    private void replayPendingEvents() {
        if(!this.pendingEvents.isEmpty()) {
            Iterator iterator = this.pendingEvents.iterator();

            while(iterator.hasNext()) {
                Object[] event = (Object[])iterator.next();
                // Entries of length 1 come from a(MotionEvent) and entries of length 3 from a(int,
                // int, int); any other length is skipped.
                if(event.length == 1) {
                    this.delegate.get().a((MotionEvent)event[0]);
                } else if(event.length == 3) {
                    this.delegate.get().a(((Integer)event[0]).intValue(), ((Integer)event[1]).intValue(), ((Integer)event[2]).intValue());
                }
            }

            this.pendingEvents.clear();
        }
    }

    public String a(Context context) {
        this.a();
        jz signals = this.delegate.get();
        String result = "";
        if(signals != null) {
            this.replayPendingEvents();
            result = signals.a(context);
        }

        return result;
    }

    public String a(Context context, String value) {
        this.a();
        jz signals = this.delegate.get();
        String result = "";
        if(signals != null) {
            this.replayPendingEvents();
            result = signals.a(context, value);
        }

        return result;
    }

    /**
     * If the wait is interrupted, the interruption is logged and the method returns before
     * creation may have finished, so callers can still see a null delegate.
     */
    protected void a() {
        try {
            this.a.await();
        } catch (InterruptedException e) {
            le.d("Interrupted during GADSignals creation.", e);
        }

    }

    public void a(int x, int y, int action) {
        jz signals = this.delegate.get();
        if(signals != null) {
            // Queued events go first, so the delegate receives inputs in the order they arrived.
            this.replayPendingEvents();
            signals.a(x, y, action);
        } else {
            // Events that arrive before the delegate exists are kept for replayPendingEvents().
            this.pendingEvents.add(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(action)});
        }

    }

    public void a(MotionEvent event) {
        jz signals = this.delegate.get();
        if(signals != null) {
            this.replayPendingEvents();
            signals.a(event);
        } else {
            this.pendingEvents.add(new Object[]{event});
        }

    }

    protected void a(jz signals) {
        this.delegate.set(signals);
    }
}
