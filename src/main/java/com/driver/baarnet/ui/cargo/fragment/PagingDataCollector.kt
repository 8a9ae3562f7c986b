/*
 * Passes each PagingData from the cargo flow to the fragment's adapter, with submission tied to
 * the fragment's lifecycle.
 */
package com.driver.baarnet.ui.cargo.fragment

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import app.model.Cargo

class PagingDataCollector(private val fragment: CargoBoardFragment) :
    FlowCollector<PagingData<Cargo>> {
    override suspend fun emit(value: PagingData<Cargo>) {
        fragment.cargoItemAdapter.submitData(fragment.lifecycle, value)
    }
}
