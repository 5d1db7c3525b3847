/*
 * Groups six lists of the same nested ItemButton record. middle_button and top_button may be null,
 * so callers must null-check them; the other four are non-null but may still be empty.
 */
package com.melmera.lucky.bean

data class HomeConfig(
    val alter_button: List<ItemButton>,
    val banners: List<ItemButton>,
    val bottom_button: List<ItemButton>,
    val menu_button: List<ItemButton>,
    val middle_button: List<ItemButton>?,
    val top_button: List<ItemButton>?
) {
    /**
     * Each entry pairs two Int fields, id and shortcut_type, with six non-null Strings.
     */
    data class ItemButton(
        val id: Int,
        val shortcut_desc: String,
        val shortcut_horn_icon: String,
        val shortcut_icon: String,
        val shortcut_label: String,
        val shortcut_title: String,
        val shortcut_type: Int,
        val shortcut_value: String
    )
}
