// Stand-in for the lifecycle library's LifecycleRegistry: it records the last event handed to it.
package android.arch.lifecycle;

public class h extends d {
    private d.a_2 lastEvent;

    public void b(d.a_2 event) {
        lastEvent = event;
    }

    public d.a_2 lastEvent() {
        return lastEvent;
    }
}
