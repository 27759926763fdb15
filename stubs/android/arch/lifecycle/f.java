// Stand-in for the lifecycle library's LifecycleOwner.
package android.arch.lifecycle;

public interface f {
    d a();
}
