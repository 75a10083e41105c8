/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.IC, an integration definition. */
package com.alvilin.client.persistence;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IC {
	public BigDecimal id;
	public String name;
	public List<ICInputProperty> inputProperties = new ArrayList<ICInputProperty>();

	public String getName() {
		return name;
	}

	public List<ICInputProperty> getInputProperties() {
		return inputProperties;
	}
}
