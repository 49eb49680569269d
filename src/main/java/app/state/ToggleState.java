package app.state;

/**
 * OFF and ON are shared instances; with no equals override, compare them by reference.
 */
public class ToggleState {

    public static final ToggleState OFF = new ToggleState(0);
    public static final ToggleState ON = new ToggleState(1);

    // The state value is not stored.
    public ToggleState(int state) {

    }
}
