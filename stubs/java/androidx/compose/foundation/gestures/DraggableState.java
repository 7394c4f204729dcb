package androidx.compose.foundation.gestures;

/**
 * Stand-in: the one helper the app's code calls under this name, which no served package holds.
 * It starts a message with the given prefix.
 */
public final class DraggableState {

    public static StringBuilder m(String prefix) {
        return new StringBuilder(prefix);
    }
}
