/* Stand-in for the Teamworks host's class:
   com.alvilin.server.ejb.clientservices.libraryHandlers.LibraryHandlerFactory. */
package com.alvilin.server.ejb.clientservices.libraryHandlers;

import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.core.TeamWorksException;
import com.alvilin.server.library.Library;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LibraryHandlerFactory {
	private static final LibraryHandlerFactory INSTANCE = new LibraryHandlerFactory();

	public static LibraryHandlerFactory getInstance() {
		return INSTANCE;
	}

	/** The library elements of the type that the user sees; the stand-in has one library, seen by every user. */
	public List<TWTreeElement> getLibraryElements(BigDecimal userId, int elementType) throws TeamWorksException {
		List<TWTreeElement> elements = new ArrayList<TWTreeElement>();
		for (TWTreeElement element : Library.get().elements) {
			if (element.getElementType() == elementType) {
				elements.add(element);
			}
		}
		return elements;
	}
}
