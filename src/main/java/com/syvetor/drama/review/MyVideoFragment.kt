/*
 * Shows a VideoRecyclerView that fills the layout's container and passes the fragment's resume and
 * pause to it. The list is built in onViewCreated from a default VideoInitBean. Before that, or if
 * the layout has no view with the container id, the forwarded lifecycle calls do nothing.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView

@Route(path = "/Drama/MyVideoFragment")
class MyVideoFragment : LayoutBaseFragment() {
    private var mVideoListView: VideoRecyclerView? = null
    private var container: FrameLayout? = null

    override fun layoutResID(): Int {
        return R.layout.gz_my_video_fragment
    }


    override fun onPause() {
        super.onPause()
        mVideoListView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mVideoListView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       container = view.findViewById(R.id.container)
        container?.let {
            val info = VideoInitBean()
            mVideoListView = VideoRecyclerView(it.context, info)

            // Index 0 puts the list beneath any other children of the container. The value -1 is
            // MATCH_PARENT for both width and height.
            it.addView(mVideoListView, 0, ViewGroup.LayoutParams(-1, -1))
        }

    }
}
