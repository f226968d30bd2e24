package com.sa.imm.objects;

import java.io.Serializable;

/**
 * A named value sent with an incident beside its fixed fields.
 */
public class IncidentExtraValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
