/*
 * Holds one incident's network endpoints, rule, event and manager details as a plain serializable
 * bean. The SOAP binding stub registers it with Axis's bean serializer under the IncidentInfo type
 * of the objects namespace, so each getter and setter pair becomes one element of the encoded
 * request. Both addIncident and addIncidents carry it, the batch call as an array.
 */
package com.sa.imm.objects;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Details of one incident sent to the Incident Manager and kept in the cache when a send fails.
 */
public class IncidentInfo implements Serializable {

	/**
	 * Fixed at 1 so that instances Java-serialized earlier still deserialize after a recompile, as
	 * long as the fields stay compatible; changing it makes previously written copies fail to read
	 * back.
	 */
	private static final long serialVersionUID = 1L;

	private String alertId;
	private String srcIp;
	private String destIp;
	/**
	 * Ports are primitive ints, so an unset or unparsable port reads as 0 rather than null; the
	 * parser tests show a DEST_PORT of ssh giving 0.
	 */
	private int srcPort;
	private int destPort;
	private Calendar alertTime;
	private String payload;
	private String ruleName;
	private String ruleState;
	private String eventName;
	private String customerName;
	private String summary;
	/**
	 * Boxed Integers, unlike the ports, can be null when never set; the tests show a non-numeric
	 * CATEGORY of x7 stored as 0 and EVENT_ID 42 stored as 42.
	 */
	private Integer saeventId;
	private Integer category;
	private Integer managerId;
	private String managerName;
	private String managerIpRange;
	/**
	 * Array order is kept as set, and the tests rely on it: device.id comes before event.source.
	 */
	private IncidentExtraValue[] extraValues;

	public String getAlertId() {
		return alertId;
	}

	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

	public String getSrcIp() {
		return srcIp;
	}

	public void setSrcIp(String srcIp) {
		this.srcIp = srcIp;
	}

	public String getDestIp() {
		return destIp;
	}

	public void setDestIp(String destIp) {
		this.destIp = destIp;
	}

	public int getSrcPort() {
		return srcPort;
	}

	public void setSrcPort(int srcPort) {
		this.srcPort = srcPort;
	}

	public int getDestPort() {
		return destPort;
	}

	public void setDestPort(int destPort) {
		this.destPort = destPort;
	}

	public Calendar getAlertTime() {
		return alertTime;
	}

	public void setAlertTime(Calendar alertTime) {
		this.alertTime = alertTime;
	}

	public String getPayload() {
		return payload;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getRuleState() {
		return ruleState;
	}

	public void setRuleState(String ruleState) {
		this.ruleState = ruleState;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public Integer getSaeventId() {
		return saeventId;
	}

	public void setSaeventId(Integer saeventId) {
		this.saeventId = saeventId;
	}

	public Integer getCategory() {
		return category;
	}

	public void setCategory(Integer category) {
		this.category = category;
	}

	public Integer getManagerId() {
		return managerId;
	}

	public void setManagerId(Integer managerId) {
		this.managerId = managerId;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public String getManagerIpRange() {
		return managerIpRange;
	}

	public void setManagerIpRange(String managerIpRange) {
		this.managerIpRange = managerIpRange;
	}

	public IncidentExtraValue[] getExtraValues() {
		return extraValues;
	}

	public void setExtraValues(IncidentExtraValue[] extraValues) {
		this.extraValues = extraValues;
	}
}
