/*
 * Null-tolerant helpers that detach a view from its parent and switch its visibility between
 * VISIBLE and GONE, each returning early when the view is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * View相关工具库
 */
public class ViewUtils2
{
    public static void removeFromParent(View view)
    {
        long $time = System.currentTimeMillis();
        // A view with no parent is already detached, so nothing is done. Otherwise the parent is
        // cast to ViewGroup, which throws ClassCastException if the parent is a ViewParent that is
        // not a ViewGroup.
        if (view == null || view.getParent() == null)
        {
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058529L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        long elapsed = System.currentTimeMillis() - $time;
        if (elapsed > 1713948058529L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void show(View view)
    {
        long $time = System.currentTimeMillis();
        if (view == null)
        {
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058529L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Checking first skips the setVisibility call when the view already has the wanted state.
        if (view.getVisibility() != View.VISIBLE)
        {
            view.setVisibility(View.VISIBLE);
        }
        long elapsed = System.currentTimeMillis() - $time;
        if (elapsed > 1713948058529L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hide(View view)
    {
        long $time = System.currentTimeMillis();
        if (view == null)
        {
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058529L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // GONE rather than INVISIBLE, so the hidden view also gives up its space in the layout.
        if (view.getVisibility() != View.GONE)
        {
            view.setVisibility(View.GONE);
        }
        long elapsed = System.currentTimeMillis() - $time;
        if (elapsed > 1713948058529L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
