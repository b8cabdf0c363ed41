/*
 * Supplies shared list logic for drama home detail screens that can end with a filing-number row.
 * When the config flag is on, checkCaseNumberItemAdd appends a blank DramaItem2 to mDramaList.
 * getRecyclerViewItemViewType and the span lookup both treat the last list position as that row.
 * It therefore has to be added after the real items. The adapter uses isHolderTypeCaseNumber to
 * choose getDramaCaseNumberHolder for it.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import unnamed.DramaHomeDetailCallback
import unnamed.DramaItem2
import unnamed.SessionManager
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(), DramaHomeDetailCallback {

    val mDramaList = mutableListOf<DramaItem2>()

    val holderTypeDefault = 1

    val holderTypeCaseNumber = 2

    /**
     * Each call appends another placeholder; call once, after the real items, since only the last
     * position is treated as the row.
     */
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.getInstance().getConfigProvider().isCaseNumberEnabled()) {
            mDramaList.add(DramaItem2())
        }
    }
    /**
     * 备案号
     */
    fun getDramaCaseNumberHolder(parent: ViewGroup): BaseViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches the item itself.
        val mDramaCaseNumberHolder = DramaCaseNumberHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.gz_drama_holder_home_detail_case_number,
                parent,
                false
            )
        )
        return mDramaCaseNumberHolder
    }

    /**
     * 短剧备案号
     */
    inner class DramaCaseNumberHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Looked up once per holder on first use; null if the layout lacks the view.
         */
        val caseNumberTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.case_number_tv)
        }

        override fun onBind(item: DramaItem2, position: Int) {
            super.onBind(item, position)
            // Text and click handler are set only when the session manager invokes this callback;
            // the value it supplies sits between two decoded pieces of text.
            SessionManager.getInstance().whenReady {
                caseNumberTv?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                caseNumberTv?.setOnClickListener {
                    SessionManager.getInstance().navigateToRoute()
                }
            }
        }
    }

    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        if (ComponentManager.getInstance().getConfigProvider().isCaseNumberEnabled()) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Example: 7 items with span count 3 give position 6 a span of 3, a full row,
                    // and every other position 1; an empty list gives 1 everywhere.
                    if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                        return gridLayoutManager.spanCount
                    }
                    return 1
                }
            }
        }
        return gridLayoutManager
    }

    /**
     * Example: with the flag on and 5 items, position 4 returns 2 and positions 0 to 3 return 1;
     * with the flag off every position returns 1.
     */
    fun getRecyclerViewItemViewType(position: Int): Int{
        if (ComponentManager.getInstance().getConfigProvider().isCaseNumberEnabled()) {
            if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                return holderTypeCaseNumber
            }
        } else {
            return holderTypeDefault
        }
        return holderTypeDefault
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }
}
