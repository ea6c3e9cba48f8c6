// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel: the app's view-model base.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
