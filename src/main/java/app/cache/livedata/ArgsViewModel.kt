/*
 * Abstract view model base that takes a nullable Bundle alongside the Application.
 */
package app.cache.livedata

import android.app.Application
import android.os.Bundle

abstract class ArgsViewModel(bundle: Bundle?, application: Application) : BaseViewModel(application)
