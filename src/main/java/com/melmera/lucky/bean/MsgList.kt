/*
 * Holds one page of messages with its paging counters; the item list may be null.
 */
package com.melmera.lucky.bean

data class MsgList(
    val limit: Int,
    val lists: List<MsgItem>?,
    val page: Int,
    val total: Int,
    val total_page: Int
) {
    /**
     * notice_status is the only mutable field here.
     */
    data class MsgItem(
        val create_time: String,
        val id: String,
        val member_id: Int,
        val notice_content: String,
        var notice_status: Int,
        val notice_title: String,
        val update_time: String
    )
}
