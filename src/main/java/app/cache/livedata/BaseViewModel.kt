/*
 * Abstract root view model that exposes the Application through AndroidViewModel.
 */
package app.cache.livedata

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseViewModel(application: Application) : AndroidViewModel(application)
