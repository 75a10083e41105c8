/* Stand-in for the Teamworks host: the one Teamworks library that the stand-in's classes answer from.
   It is read once from library.xml in the Teamworks home (java.beans.XMLDecoder over the stand-in's
   classes), or installed by a test with set(Library). */
package com.alvilin.server.library;

import com.alvilin.bpd.model.impl.BPDBusinessProcessDiagramImpl;
import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.persistence.AlertSeverity;
import com.alvilin.client.persistence.AlertType;
import com.alvilin.client.persistence.BPDTransferDataHelper;
import com.alvilin.client.persistence.ConnectorDef;
import com.alvilin.client.persistence.CustomStatus;
import com.alvilin.client.persistence.GlobalVariable;
import com.alvilin.client.persistence.IC;
import com.alvilin.client.persistence.Participant;
import com.alvilin.client.persistence.Priority;
import com.alvilin.client.persistence.TWProcess;
import com.alvilin.client.persistence.TWProcessItem;
import com.alvilin.client.persistence.common.PODependency;
import com.alvilin.component.coach.persistence.CoachResource;
import com.alvilin.core.UserGroup;

import java.beans.XMLDecoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.function.Function;

public class Library {
	/** the library tree: every element that LibraryHandlerFactory lists, by its type */
	public List<TWTreeElement> elements = new ArrayList<TWTreeElement>();
	/** which library items use which */
	public List<PODependency> dependencies = new ArrayList<PODependency>();
	/** author folder id to folder path, e.g. "Sales/Orders" */
	public Map<BigDecimal, String> folders = new LinkedHashMap<BigDecimal, String>();
	public List<BPDBusinessProcessDiagramImpl> bpds = new ArrayList<BPDBusinessProcessDiagramImpl>();
	public List<TWProcess> services = new ArrayList<TWProcess>();
	public List<Participant> participants = new ArrayList<Participant>();
	public List<UserGroup> groups = new ArrayList<UserGroup>();
	public List<GlobalVariable> globalVariables = new ArrayList<GlobalVariable>();
	public List<Priority> priorities = new ArrayList<Priority>();
	public List<ConnectorDef> connectors = new ArrayList<ConnectorDef>();
	public List<IC> ics = new ArrayList<IC>();
	public List<AlertType> alertTypes = new ArrayList<AlertType>();
	public List<AlertSeverity> alertSeverities = new ArrayList<AlertSeverity>();
	public List<CustomStatus> customStatuses = new ArrayList<CustomStatus>();
	public List<BPDTransferDataHelper> bpdTransferData = new ArrayList<BPDTransferDataHelper>();

	private static Library current;

	/** The current library; the first time, it is read from library.xml in the Teamworks home. */
	public static synchronized Library get() {
		if (current == null) {
			File file = new File(home(), "library.xml");
			try (InputStream in = new FileInputStream(file)) {
				current = read(in);
			} catch (IOException | RuntimeException e) {
				throw new IllegalStateException("Could not read the library " + file, e);
			}
		}
		return current;
	}

	/** Installs a library, e.g. one built in code; null makes the next get() read library.xml again. */
	public static synchronized void set(Library library) {
		if (library != null) {
			library.link();
		}
		current = library;
	}

	/** Reads a library written in the format of library.xml. */
	public static Library read(InputStream in) {
		XMLDecoder decoder = new XMLDecoder(in, null, e -> {
			throw new IllegalArgumentException("Invalid library: " + e, e);
		});
		try {
			Library library = (Library) decoder.readObject();
			library.link();
			return library;
		} finally {
			decoder.close();
		}
	}

	/** The Teamworks home: deploy.target.base of the install properties. */
	public static File home() {
		return new File(ResourceBundle.getBundle("com.alvilin.uat.properties.install").getString("deploy.target.base"));
	}

	/** Whether two ids are the same number. */
	public static boolean same(BigDecimal a, BigDecimal b) {
		return a == null ? b == null : b != null && a.compareTo(b) == 0;
	}

	/** The object of the given id, or a BusinessDelegateException naming the kind when there is none. */
	public static <T> T find(List<T> objects, Function<T, BigDecimal> idOf, BigDecimal id, String kind)
			throws BusinessDelegateException {
		for (T object : objects) {
			if (same(idOf.apply(object), id)) {
				return object;
			}
		}
		throw new BusinessDelegateException("No " + kind + " with id " + id + " in the library");
	}

	/** Points each service step's component and each coach at their parents. */
	private void link() {
		for (TWProcess service : services) {
			for (TWProcessItem step : service.items) {
				if (step.component != null) {
					step.component.parent = step;
					for (CoachResource coach : step.component.coachResources) {
						coach.parent = step.component;
					}
				}
			}
		}
	}
}
