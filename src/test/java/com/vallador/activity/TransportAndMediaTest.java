/*
 * Tests that run HeaderTextsRunnable and ShowcaseRunnable against a DefaultScheduler and an
 * Uploader, and against ExoPlayer media listeners, plus one FireChatCallbacks call. The instance
 * initializer registers a single backend, cct, whose decorate tags each payload with +meta and
 * whose send records the payloads it gets. scheduled records each work request as backend name
 * plus attempt number. The scheduler and the uploader share the same backends, store, guard and
 * WorkScheduler, so an event the scheduler accepts is the one the uploader later sends.
 */
package com.vallador.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.vallador.fireChat.FireChatCallbacks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransportAndMediaTest {

    private final List<String> scheduled = new ArrayList<>(), sent = new ArrayList<>();
    private final BackendRegistry backends = new BackendRegistry();
    private final EventStore store = new EventStore();
    private final SynchronizationGuard guard = new SynchronizationGuard();
    private final TransportContext context = new TransportContext("cct");

    {
        backends.register("cct", new TransportBackend() {
            public EventInternal decorate(EventInternal event) {
                // The +meta suffix in sent shows which events went through decorate before upload.
                return new EventInternal(event.payload + "+meta", event.eventMillis);
            }

            public boolean send(List<EventInternal> events) {
                events.forEach(event -> sent.add(event.payload));
                return true;
            }
        });
    }

    @Test
    public void scheduleAndUpload() throws Exception {
        // Records the backend name followed by the attempt, so cct1 means backend cct scheduled
        // with attempt 1.
        WorkScheduler work = (c, attempt) -> scheduled.add(c.getBackendName() + attempt);
        DefaultScheduler scheduler = new DefaultScheduler(backends, store, work, guard);
        // Seeded with a non-null exception, so a null here afterwards proves the callback ran and
        // reported no error.
        Exception[] result = {new Exception()};
        TransportScheduleCallback report = e -> result[0] = e;
        // A context naming a backend that was never registered is reported to the callback as an
        // IllegalArgumentException.
        new HeaderTextsRunnable(scheduler, new TransportContext("none"), report, new EventInternal("a", 0), 1).run();
        assertTrue(result[0] instanceof IllegalArgumentException);
        // With the registered cct backend the event is accepted: the callback gets null and
        // exactly one upload is scheduled.
        new HeaderTextsRunnable(scheduler, context, report, new EventInternal("b", System.currentTimeMillis()), 1).run();
        assertNull(result[0]);
        assertEquals(List.of("cct1"), scheduled);

        Uploader uploader = new Uploader(RuntimeEnvironment.getApplication(), backends, store, work, guard);
        int[] done = {0};
        Runnable callback = () -> done[0]++;
        // old is stored with time 0, yet only b+meta reaches send, and the store is empty after
        // the run.
        store.persist(context, new EventInternal("old", 0));
        new ShowcaseRunnable(uploader, context, 1, callback, 1).run();
        assertEquals(List.of("b+meta"), sent);
        assertTrue(store.loadBatch(context).isEmpty());
        // With no active network the run schedules the work again as cct4, one more than the
        // attempt of 3 it was given.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        new ShowcaseRunnable(uploader, context, 3, callback, 1).run();
        assertEquals(List.of("cct1", "cct4"), scheduled);
        // The holder thread takes guard.lock and ends without releasing it; the run that follows
        // schedules cct4 again instead of uploading.
        Thread holder = new Thread(guard.lock::lock);
        holder.start();
        holder.join();
        new ShowcaseRunnable(uploader, context, 3, callback, 1).run();
        assertEquals(List.of("cct1", "cct4", "cct4"), scheduled);
        // The callback ran once for each of the three ShowcaseRunnable runs, whether the run
        // uploaded or rescheduled.
        assertEquals(3, done[0]);
    }

    @Test
    public void mediaEvents() {
        List<Object> seen = new ArrayList<>();
        MediaLoadData data = new MediaLoadData(1);
        // Given a dispatcher, a listener, a period id and load data, the runnable calls
        // onUpstreamDiscarded with window 0, period uid p and the data's type 1.
        new HeaderTextsRunnable(new MediaSourceEventListener.EventDispatcher(), new MediaSourceEventListener() {
            public void onUpstreamDiscarded(int window, MediaSource.MediaPeriodId id, MediaLoadData load) {
                seen.add(window + " " + id.periodUid + " " + load.dataType);
            }
        }, new MediaSource.MediaPeriodId("p"), data, 2).run();
        assertEquals(List.of("0 p 1"), seen);
        // invoke hands the listener onLoadStarted with the MediaLoadData passed to the
        // constructor.
        new FireChatCallbacks(null, null, data, 1).invoke(new AnalyticsListener() {
            public void onLoadStarted(EventTime time, LoadEventInfo load, MediaLoadData media) {
                seen.add("started " + media.dataType);
            }
        });
        assertEquals(List.of("0 p 1", "started 1"), seen);
    }
}
