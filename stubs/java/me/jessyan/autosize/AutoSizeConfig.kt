// Replacement written for this project for AndroidAutoSize's AutoSizeConfig: it only holds the
// setting callers write; this project does no density adaptation.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    var isExcludeFontScale = false

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
