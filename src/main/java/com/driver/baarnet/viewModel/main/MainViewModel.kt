/*
 * Holds open/closed flags for its screen and sends menu analytics events. The drawer, bottom
 * sheet, menu and dialog flags are StateFlows that collectors observe. The sheet, dialog, filter
 * and data-loaded flags are plain booleans read through getters, and changing them notifies no
 * one. Keyed booleans are kept in DataStoreRepository through suspend calls. All other state lasts
 * only as long as the ViewModel.
 */
package com.driver.baarnet.viewModel.main

import androidx.lifecycle.ViewModel
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import session.SessionManager

@HiltViewModel
class MainViewModel @Inject constructor(
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {

    /**
     * Each starts false, and only the matching setter changes it, so a reader must call the getter
     * again to see a change.
     */
    private var dataLoaded: Boolean = false
    private var sheetOpen: Boolean = false
    private var dialogOpen: Boolean = false
    private var filterOpen: Boolean = false


    /**
     * These are exposed only as read-only StateFlow. Setting the value it already holds emits
     * nothing, so calling setMenuState(true) twice notifies collectors once.
     */
    private val drawerState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val bottomSheetState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val menuState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val dialogState: MutableStateFlow<Boolean> = MutableStateFlow(false)


    fun reportTermsAndConditionsEvent() {
        // If there is no driver or no mobile, the safe-call chain stops and no event is sent.
        // Otherwise the mobile goes into a hand-built JSON object as its "mobile" field.
        SessionManager.getDriver()?.mobile?.let {
            YandexMetrica.reportEvent("termsAndConditionsEvent", "{\"mobile\" : \"$it\"}")
        }
    }

    fun setMenuState(update: Boolean) {
        menuState.value = update
    }

    fun reportTransactionMenuEvent() {
        SessionManager.getDriver()?.mobile?.let {
            YandexMetrica.reportEvent("transactionMenuEvent", "{\"mobile\" : \"$it\"}")
        }
    }

    fun getFilterOpen(): Boolean {
        return filterOpen
    }

    /**
     * A key that was never stored reads as null and falls back to true. The call keeps returning
     * true until setBoolean writes false under that key.
     */
    suspend fun getFirstRun(key: String): Boolean {
        return dataStoreRepository.getBoolean(key) ?: true
    }

    fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    fun getDialogState(): StateFlow<Boolean> {
        return dialogState
    }

    fun getDrawerState(): StateFlow<Boolean> {
        return drawerState
    }

    fun getBottomSheetState(): StateFlow<Boolean> {
        return bottomSheetState
    }

    fun isSheetOpen(): Boolean {
        return sheetOpen
    }

    fun isDialogOpen(): Boolean {
        return dialogOpen
    }

    fun setFilterOpen(filterOpen: Boolean) {
        this.filterOpen = filterOpen
    }


    fun getMenuState(): StateFlow<Boolean> {
        return menuState
    }

    fun reportCargoBoardMenuEvent() {
        SessionManager.getDriver()?.mobile?.let {
            YandexMetrica.reportEvent("cargoBoardMenuEvent", "{\"mobile\" : \"$it\"}")
        }
    }

    suspend fun setBoolean(key: String, value: Boolean) {
        dataStoreRepository.putBoolean(key, value)
    }

    fun setDataLoaded(dataLoaded: Boolean) {
        this.dataLoaded = dataLoaded
    }

    fun setDialogState(shown: Boolean) {
        this.dialogState.value = shown
    }

    fun setDrawerState(open: Boolean) {
        this.drawerState.value = open
    }

    fun setBottomSheetState(open: Boolean) {
        this.bottomSheetState.value = open
    }

    fun setSheetOpen(sheetOpen: Boolean) {
        this.sheetOpen = sheetOpen
    }

    fun setDialogOpen(dialogOpen: Boolean) {
        this.dialogOpen = dialogOpen
    }

    fun reportFinancialReportsMenuEvent() {
        SessionManager.getDriver()?.mobile?.let {
            YandexMetrica.reportEvent("financialReportsMenuEvent", "{\"mobile\" : \"$it\"}")
        }
    }
}
