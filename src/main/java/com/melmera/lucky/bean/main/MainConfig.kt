/*
 * Holds up to eight nullable page templates; pages 7 and 8 reuse the TemplatePage1 and
 * TemplatePage4 shapes.
 */
package com.melmera.lucky.bean.main

data class MainConfig(
    val template_page_1: TemplatePage1?,
    val template_page_2: TemplatePage2?,
    val template_page_3: TemplatePage3?,
    val template_page_4: TemplatePage4?,
    val template_page_5: TemplatePage5?,
    val template_page_6: TemplatePage6?,
    val template_page_7: TemplatePage1?,
    val template_page_8: TemplatePage4?
)
