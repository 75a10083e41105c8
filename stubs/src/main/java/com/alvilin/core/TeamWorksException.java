/* Stand-in for the Teamworks host's class: com.alvilin.core.TeamWorksException. */
package com.alvilin.core;

public class TeamWorksException extends Exception {
	private static final long serialVersionUID = 1L;

	public TeamWorksException(String message) {
		super(message);
	}
}
