/* Stand-in for AndroidX Lifecycle (its Lifecycle names addObserver "a" here, as the library copy in savedstate calls it): only the members that copy calls. */
package androidx.lifecycle;

/** An owner's lifecycle: its current state and the observers that follow it. */
public abstract class Lifecycle {
  /** addObserver. */
  public abstract void a(Object observer);

  public abstract State getCurrentState();

  public enum State {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public boolean isAtLeast(State state) {
      return compareTo(state) >= 0;
    }
  }
}
