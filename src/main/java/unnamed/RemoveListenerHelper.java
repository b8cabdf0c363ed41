/*
 * Calls an OnRemoveListener once a watched view leaves a ViewGroup. With an anchor,
 * attachRemoveListener installs a hierarchy-change listener on the group that fires when that
 * anchor is removed as a direct child. Without an anchor, it adds a zero-sized
 * ObservableRemoveView to the group and relays that view's own removal callback. Both paths
 * swallow exceptions thrown by the listener, and a null group makes the call do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

/**
 * Notifies an {@link ObservableRemoveView.OnRemoveListener} when a view is removed from a {@link ViewGroup}.
 */
public class RemoveListenerHelper {

    public static void attachRemoveListener(ViewGroup group, View anchor, ObservableRemoveView.OnRemoveListener removeListener) {
        long startTime = System.currentTimeMillis();

        if (group != null) {
            if (anchor != null) {
                // Attach a hierarchy change listener to detect when the anchor is removed
                group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {

                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long addedStart = System.currentTimeMillis();

                        long elapsed = System.currentTimeMillis() - addedStart;
                        if (elapsed > 1713948058322L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long removedStart = System.currentTimeMillis();

                        // Compares by identity, so only the anchor instance itself triggers the
                        // callback; removing any other child is ignored.
                        if (removeListener != null && anchor == child) {
                            try {
                                // Exceptions are caught so that a failing listener does not
                                // propagate out of the group's child-removal notification.
                                removeListener.onRemove();
                            } catch (Exception ignored) {
                                // listener failures are ignored
                            }
                        }

                        long elapsed = System.currentTimeMillis() - removedStart;
                        if (elapsed > 1713948058322L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058323L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returning here keeps the anchor path from also adding the zero-sized view below.
                return;
            }

            // Without an anchor, a zero-sized ObservableRemoveView child reports the removal
            ObservableRemoveView observableRemoveView = new ObservableRemoveView(group.getContext());
            // A width and height of 0 keep the added child from taking up layout space; the child
            // is inserted before its remove listener is set.
            group.addView(observableRemoveView, 0, 0);

            // When the ObservableRemoveView reports its removal, the listener is invoked with no
            // anchor check.
            observableRemoveView.setRemoveListener(() -> {
                long removeStart = System.currentTimeMillis();

                if (removeListener != null) {
                    try {
                        removeListener.onRemove();
                    } catch (Exception ignored) {
                        // listener failures are ignored
                    }
                }

                long elapsed = System.currentTimeMillis() - removeStart;
                if (elapsed > 1713948058323L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058323L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void detachRemoveListener(ViewGroup group, ObservableRemoveView.OnRemoveListener removeListener) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058323L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
