/*
 * Binds each FragmentInfo to a tab cell and picks the text colour and icon from the item's active
 * flag.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentInfo

/**
 * 首页Tab栏适配器。
 * 根据选中状态动态设置图标、文字颜色和文字内容。
 */
class MainTabAdapter : BaseQuickAdapter<FragmentInfo, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {
    override fun convert(holder: BaseViewHolder, item: FragmentInfo) {
        holder.setText(R.id.drama_tab_text, item.label)
        // Active items take offset as the colour and size as the icon; inactive items take
        // position and limit.
        holder.setTextColor(R.id.drama_tab_text, if (item.active) item.offset else item.position)
        holder.setImageResource(R.id.drama_tab_icon, if (item.active) item.size else item.limit)
    }
}
