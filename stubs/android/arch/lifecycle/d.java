// Stand-in for the lifecycle library's Lifecycle: the events that android.arch.lifecycle.m sends.
package android.arch.lifecycle;

public abstract class d {
    public enum a_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }
}
