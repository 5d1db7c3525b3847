/*
 * A login screen whose BaseVMActivity hooks are all empty. Its only work is to build
 * LoginViewModel through Koin and to start from other screens through jump.
 */
package com.melmera.lucky.ui.login

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.melmera.lucky.base.BaseVMActivity
import com.melmera.lucky.databinding.LoginActivityBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

class LoginActivity : BaseVMActivity<LoginViewModel, LoginActivityBinding>() {

    override fun initView() {

    }

    @OptIn(KoinInternalApi::class)
    override fun initVM(): LoginViewModel {
        // Koin resolves the view model against this activity's ViewModelStore, default creation
        // extras and Koin scope, with no qualifier or parameters. The store keeps the instance
        // across configuration changes.
        val viewModelStore: ViewModelStore = this.viewModelStore
        val extras: CreationExtras = defaultViewModelCreationExtras
        val koinScope: Scope = getKoinScope()
        return resolveViewModel(
            LoginViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = koinScope,
            parameters = null
        )
    }

    override fun startObserve() {

    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()

    }
    companion object {

        fun jump(context: Context?) {
            // A null context makes jump do nothing. The intent carries no extras or flags.
            context ?: return
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

    }

}
