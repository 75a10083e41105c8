/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.ICInputProperty,
   an input of an integration definition. */
package com.alvilin.client.persistence;

public class ICInputProperty {
	/** the input's value, a script expression */
	public String value;

	public String getValue() {
		return value;
	}
}
