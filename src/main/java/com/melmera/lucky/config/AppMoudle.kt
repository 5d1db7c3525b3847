/*
 * Sets up Koin dependency injection for the app. One module registers a single shared
 * HomeRepository, and another registers factories for the main, my and login view models. Both
 * modules go into appModule, which is loaded as a unit. The my and login view models get the
 * repository from the container.
 */
@file:JvmName("AppMoudleKt")

package com.melmera.lucky.config

import com.melmera.lucky.net.repository.HomeRepository
import com.melmera.lucky.ui.login.LoginViewModel
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.ui.my.MyViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val viewModelModule = module {
    defineViewModelModule(this)
}


val repositoryModule = module {
    defineRepositoryModule(this)
}

/**
 * Load these together, because the view model factories call scope.get() for HomeRepository, which
 * only repositoryModule provides.
 */
val appModule = listOf(
    viewModelModule,
    repositoryModule,
)

private fun defineRepositoryModule(module: Module) {
    module.run {
        // single makes one HomeRepository per Koin container, shared by every consumer.
        single { createHomeRepository(this, it) }
    }
}

private fun defineViewModelModule(module: Module) {
    module.run {
        // factory builds a fresh view model instance on each request, unlike the shared
        // repository.
        factory { createMainViewModel(this, it) }
        factory { createMyViewModel(this, it) }
        factory { createLoginViewModel(this, it) }

    }
}

private fun createHomeRepository(scope: Scope, parameter: ParametersHolder): HomeRepository {
    return HomeRepository()
}

private fun createMainViewModel(scope: Scope, parameter: ParametersHolder): MainViewModel {
    return MainViewModel()
}

private fun createMyViewModel(scope: Scope, parameter: ParametersHolder): MyViewModel {
    // scope.get() infers HomeRepository from the constructor parameter type.
    return MyViewModel(
        repository = scope.get(),
    )
}

private fun createLoginViewModel(scope: Scope, parameter: ParametersHolder): LoginViewModel {
    return LoginViewModel(
        repository = scope.get()
    )
}
