package config

import androidx.annotation.StringRes

/**
 * State of a screen step: nothing yet, a result, or an error given as a string resource.
 */
sealed class UiState<out T> {
    data object UiStateIdle : UiState<Nothing>()
    data class UiStateSuccess<out T>(val data: T) : UiState<T>()
    data class UiStateError(@StringRes val message: Int) : UiState<Nothing>()
}
