/*
 * Adds one warning, located by the parameter's name, for each input parameter of the pool that has
 * a default value.
 */
package com.alvilin.uat.server.analyzers.tests;

import com.alvilin.bpd.model.impl.BPDLocalVariableImpl;
import com.alvilin.bpd.model.impl.BPDPoolImpl;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;

/**
 * Checks the input parameters of a BPD pool for default values.
 */
public class ParameterDefaultValueTest extends Test {

	private static ParameterDefaultValueTest INSTANCE;

	private ParameterDefaultValueTest() {
	}

	public static ParameterDefaultValueTest getInstance() {
		return INSTANCE == null ? (INSTANCE = new ParameterDefaultValueTest()) : INSTANCE;
	}

	public void run(LibraryItem item, BPDPoolImpl pool) {
		for (BPDLocalVariableImpl parameter : pool.getInputParameters()) {
			if (parameter.getHasDefault()) {
				item.addConcern("parameterDefaultValueWarning", Concern.WARNING, parameter.getName());
			}
		}
	}
}
