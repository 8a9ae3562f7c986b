package com.driver.baarnet.data.repository.dataStore;

import fl.q2_2;

import fn.l_2;
import fn.m_2;

import kotlin.coroutines.Continuation;

/**
 * Typed key-value store. Each call takes a Continuation and returns Object: either the result, or
 * a suspension marker when the call suspends.
 */
public interface DataStoreRepository {
	@m_2
	Object putBoolean(@l_2 String key, boolean value,
			@l_2 Continuation<? super q2_2> continuation);

	@m_2
	Object putInt(@l_2 String key, int value, @l_2 Continuation<? super q2_2> continuation);

	@m_2
	Object putLong(@l_2 String key, long value, @l_2 Continuation<? super q2_2> continuation);

	@m_2
	Object putString(@l_2 String key, @l_2 String value,
			@l_2 Continuation<? super q2_2> continuation);

	/**
	 * Takes no key, so it is not limited to a single entry.
	 */
	@m_2
	Object clear(@l_2 Continuation<? super q2_2> continuation);

	@m_2
	Object getBoolean(@l_2 String key,
			@l_2 Continuation<? super Boolean> continuation);

	@m_2
	Object getInt(@l_2 String key, @l_2 Continuation<? super Integer> continuation);

	@m_2
	Object getLong(@l_2 String key, @l_2 Continuation<? super Long> continuation);

	@m_2
	Object getString(@l_2 String key, @l_2 Continuation<? super String> continuation);
}
