/*
 * Immutable value type; as a data class, equality, hashCode and copy cover all four fields.
 */
package com.syvetor.drama.model

data class InnerBuyCommentBean(val headResId: Int, val name: String, val comment: String, val time: String)
