/*
 * Appends one home tab entry to a caller-supplied list each time it is invoked with a type code:
 * type 2 wraps a DramaHomeFragmentB, and any other value wraps a DramaHomeFragment. The list is
 * changed in place, so two calls append two entries.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentInfo
import unnamed.StringDecoder

class DramaTabFactory(private val thisApply: MutableList<FragmentInfo>) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // Only the fragment class differs between the branches; every property set below is the
        // same in both.
        when (type) {
            2 -> {
                thisApply.add(
                    FragmentInfo(DramaHomeFragmentB()).apply {
                        this.label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        this.active = true
                        // Color.parseColor throws IllegalArgumentException if the decoded text is
                        // not a color it recognizes, and then no entry is added.
                        this.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        this.position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // size and limit receive the selected and unselected home tab drawable
                        // resource ids.
                        this.size = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected
                        this.limit = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected
                    }
                )
            }

            else -> {
                thisApply.add(
                    FragmentInfo(DramaHomeFragment()).apply {
                        this.label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        this.active = true
                        this.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        this.position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        this.size = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected
                        this.limit = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected
                    }
                )
            }
        }
    }
}
