// Stand-in for the lifecycle library's LifecycleRegistryOwner.
package android.arch.lifecycle;

public interface i {
    h a();
}
