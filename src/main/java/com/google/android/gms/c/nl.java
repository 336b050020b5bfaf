package com.google.android.gms.c;

import android.content.Context;
import android.view.MotionEvent;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a jz delegate that is built once, queuing touch events until it exists and replaying them
 * after.
 */
@hj
class nl implements jz, Runnable {

    private nh d;
    CountDownLatch a;
    private final List<Object[]> b = new Vector();
    private final AtomicReference<jz> c = new AtomicReference();

    public nl(nh owner) {
        this.a = new CountDownLatch(1);
        this.d = owner;
        // When ld.b() holds, creation is handed to kk; otherwise it runs on the calling thread
        // before the constructor returns.
        if(ld.b()) {
            kk.a(this);
        } else {
            this.run();
        }

    }

    public void run() {
        try {
            jz signals = mg.a(d.e.b, d.c);
            this.a(signals);
        } finally {
            this.a.countDown();
            // Dropping the owner reference after creation keeps this object from holding it longer
            // than needed.
            this.d = null;
        }

    }

    // Replays the events queued while no delegate was available, once.
    private void b() {
        if(!this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                Object[] event = (Object[])iterator.next();
                // A one-element entry holds a MotionEvent; a three-element entry holds x, y and
                // action.
                if(event.length == 1) {
                    this.c.get().a((MotionEvent)event[0]);
                } else if(event.length == 3) {
                    this.c.get().a(((Integer)event[0]).intValue(), ((Integer)event[1]).intValue(), ((Integer)event[2]).intValue());
                }
            }

            this.b.clear();
        }
    }

    public String a(Context context) {
        this.a();
        jz signals = this.c.get();
        // Returns an empty string when no delegate was created.
        String result = "";
        if(signals != null) {
            this.b();
            result = signals.a(context);
        }

        return result;
    }

    public String a(Context context, String value) {
        this.a();
        jz signals = this.c.get();
        String result = "";
        if(signals != null) {
            this.b();
            result = signals.a(context, value);
        }

        return result;
    }

    protected void a() {
        try {
            // Blocks until run() finishes; on interrupt it logs and goes on, possibly with no
            // delegate.
            this.a.await();
        } catch (InterruptedException e) {
            le.d("Interrupted during GADSignals creation.", e);
        }

    }

    public void a(int x, int y, int action) {
        jz signals = this.c.get();
        if(signals != null) {
            this.b();
            signals.a(x, y, action);
        } else {
            // Events that arrive before the delegate exists are stored for replay by b().
            this.b.add(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(action)});
        }

    }

    public void a(MotionEvent event) {
        jz signals = this.c.get();
        if(signals != null) {
            this.b();
            signals.a(event);
        } else {
            this.b.add(new Object[]{event});
        }

    }

    protected void a(jz signals) {
        this.c.set(signals);
    }
}
