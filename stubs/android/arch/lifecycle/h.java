// Stand-in for the lifecycle library's LifecycleRegistry, whose AAR Maven can't put on a class
// path: each event handed to it moves its state. This app adds no observers.
package android.arch.lifecycle;

public class h extends Lifecycle {
    private State state = State.INITIALIZED;

    public void b(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                state = State.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                state = State.STARTED;
                break;
            case ON_RESUME:
                state = State.RESUMED;
                break;
            case ON_DESTROY:
                state = State.DESTROYED;
                break;
            default:
                break;
        }
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Throws here, as removeObserver below does, unlike LifecycleRegistry, which keeps
        // observers and sends each state change to them.
        throw new UnsupportedOperationException("No observers in this stand-in");
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        throw new UnsupportedOperationException("No observers in this stand-in");
    }
}
