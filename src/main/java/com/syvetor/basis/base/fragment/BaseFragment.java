/*
 * Fragment base whose onBackPressed hook returns false unless overridden.
 */
package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public boolean onBackPressed() {
        return false;
    }
}
