// Plain stand-in for Umeng's OAID callback (see UMConfigure).
package com.umeng.commonsdk.listener

interface OnGetOaidListener {
    fun onGetOaid(oaid: String?)
}
