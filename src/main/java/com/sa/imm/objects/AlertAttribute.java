/*
 * Defines a fixed set of shared alert attribute constants, each pairing an int key with a string
 * id, and a string-to-constant lookup filled once when the class loads. Callers resolve a name
 * with getByName, which falls back to the private EMPTY constant instead of returning null, or
 * list every registered constant with getAllInstances. Equality, hashing and ordering all use only
 * the int key, so the id is a display and lookup label. The setters mutate whichever object they
 * are called on, including the shared constants.
 */
package com.sa.imm.objects;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class AlertAttribute implements Serializable, Comparable {

	/**
	 * Pattern is a four-digit year, then month and day separated by slashes, then a 24-hour clock
	 * time with minutes and seconds.
	 */
	public static final String DATETIMEFORMAT_STR = "yyyy/MM/dd HH:mm:ss";
	/**
	 * One public, non-final formatter instance built from the pattern above and shared by every
	 * caller of the class.
	 */
	public static SimpleDateFormat FORMATTER = new SimpleDateFormat(DATETIMEFORMAT_STR);
	/**
	 * Fixed so serialized attributes stay readable across builds; a deserialized attribute is a
	 * new object, but it still equals the matching constant because equals compares only keys.
	 */
	private static final long serialVersionUID = 4076611274728551495L;

    private static final Logger logger = Logger.getLogger(AlertAttribute.class.getName());

    /**
     * Kept below the public key range starting at 0, so the fallback never collides with a real
     * attribute key.
     */
    private final static int EMPTY_VAL             = -1;
    public final static int EVENT_TYPE_VAL         = 0;
    public final static int ALERT_TYPE_VAL         = 1;
    public final static int DESCRIPTION_VAL        = 2;          
    public final static int DEVICE_TYPE_VAL        = 3;
    public final static int EVENT_ID_VAL           = 4;
    public final static int SEQ_ID_VAL             = 5;              
    public final static int DEVICE_ID_VAL          = 6;           
    public final static int AGENT_ID_VAL           = 7;
    public final static int CATEGORY_VAL           = 8;
    public final static int TYPE_VAL               = 9;
    public final static int SRC_IP_VAL             = 10;
    public final static int SRC_PORT_VAL           = 11;
    public final static int DEST_IP_VAL            = 12;     
    public final static int DEST_PORT_VAL          = 13;
    public final static int EVENT_TIME_VAL         = 14;  
    public final static int EVENT_TIME_STAMP_VAL   = 15;
    public final static int TIME_SERIAL_VAL	       = 16;
    public final static int CUSTOMER_ID_VAL        = 17;
    public final static int CUSTOMER_NAME_VAL	   = 18;
    public final static int BUSINESS_IMPACT_VAL	   = 19;
    public final static int SERVICE_TYPE_VAL	   = 20;
    public final static int RESOLVE_TIME_VAL	   = 21;
    public final static int DUE_DATE_VAL 		   = 22;
    public final static int DEVICE_NAME_VAL    	   = 23;
    public final static int SRC_MAC_VAL 		   = 24;
    public final static int DEST_MAC_VAL 		   = 25;
    public final static int EVENT_TITLE_VAL 	   = 26;
    public final static int RULE_VAL 			   = 27;
    public final static int STATE_VAL 			   = 28;
    public final static int INCIDENT_SEQ_ID_VAL    = 29;
    public final static int PAYLOAD_VAL 		   = 30;
    public final static int INFECTED_FILENAME_VAL  = 31;
    public final static int VIRUS_NAME_VAL         = 32;
    public final static int VIRTUAL_DEVICE_ID_VAL  = 33;
    public final static int MANAGER_ID_VAL         = 34;
    public final static int MANAGER_NAME_VAL       = 35;
    public final static int MANAGER_IP_RANGE_VAL   = 36;
    public final static int SOURCE_INTERFACE_VAL   = 37;
    public final static int DESTINATION_INTERFACE_VAL      = 38;
    public final static int USERNAME_VAL           = 39;
    public final static int EVENT_SOURCE_VAL       = 40;
    public final static int EVENT_DESTINATION_VAL  = 41;

    
    /**
     * All constants are declared above keyMap and the static block, so they already exist when the
     * block registers them.
     */
    private final static AlertAttribute EMPTY          = new AlertAttribute(EMPTY_VAL, "EMPTY");
    public final static AlertAttribute EVENT_TYPE      = new AlertAttribute(EVENT_TYPE_VAL, "EVENT_TYPE");
    public final static AlertAttribute ALERT_TYPE      = new AlertAttribute(ALERT_TYPE_VAL, "ALERT_TYPE");
    public final static AlertAttribute DESCRIPTION     = new AlertAttribute(DESCRIPTION_VAL, "DESCRIPTION");          
    public final static AlertAttribute DEVICE_TYPE     = new AlertAttribute(DEVICE_TYPE_VAL, "DEVICE_TYPE");
    public final static AlertAttribute EVENT_ID        = new AlertAttribute(EVENT_ID_VAL, "EVENT_ID");
    public final static AlertAttribute SEQ_ID          = new AlertAttribute(SEQ_ID_VAL, "SEQ_ID");              
    public final static AlertAttribute DEVICE_ID       = new AlertAttribute(DEVICE_ID_VAL, "DEVICE_ID");           
    public final static AlertAttribute AGENT_ID        = new AlertAttribute(AGENT_ID_VAL, "AGENT_ID");
    public final static AlertAttribute CATEGORY        = new AlertAttribute(CATEGORY_VAL, "CATEGORY");
    public final static AlertAttribute TYPE            = new AlertAttribute(TYPE_VAL, "TYPE");
    public final static AlertAttribute SRC_IP          = new AlertAttribute(SRC_IP_VAL, "SRC_IP");
    public final static AlertAttribute SRC_PORT        = new AlertAttribute(SRC_PORT_VAL, "SRC_PORT");
    public final static AlertAttribute DEST_IP         = new AlertAttribute(DEST_IP_VAL, "DEST_IP");     
    public final static AlertAttribute DEST_PORT       = new AlertAttribute(DEST_PORT_VAL, "DEST_PORT");
    public final static AlertAttribute EVENT_TIME      = new AlertAttribute(EVENT_TIME_VAL, "EVENT_TIME");  
    public final static AlertAttribute EVENT_TIME_STAMP= new AlertAttribute(EVENT_TIME_STAMP_VAL,"EVENT_TIME_STAMP");
    public final static AlertAttribute TIME_SERIAL     = new AlertAttribute(TIME_SERIAL_VAL, "TIME_SERIAL"); 
    public final static AlertAttribute CUSTOMER_ID     = new AlertAttribute(CUSTOMER_ID_VAL, "CUSTOMER_ID");  
    public final static AlertAttribute CUSTOMER_NAME   = new AlertAttribute(CUSTOMER_NAME_VAL, "CUSTOMER_NAME");
    
    public final static AlertAttribute BUSINESS_IMPACT = new AlertAttribute(BUSINESS_IMPACT_VAL, "BUSINESS_IMPACT");
    public final static AlertAttribute SERVICE_TYPE    = new AlertAttribute(SERVICE_TYPE_VAL, "SERVICE_TYPE");
    public final static AlertAttribute RESOLVE_TIME    = new AlertAttribute(RESOLVE_TIME_VAL, "RESOLVE_TIME");
    public final static AlertAttribute DUE_DATE        = new AlertAttribute(DUE_DATE_VAL, "DUE_DATE");
    public final static AlertAttribute DEVICE_NAME     = new AlertAttribute(DEVICE_NAME_VAL, "DEVICE_NAME");
    public final static AlertAttribute SRC_MAC         = new AlertAttribute(SRC_MAC_VAL, "SRC_MAC");
    public final static AlertAttribute DEST_MAC        = new AlertAttribute(DEST_MAC_VAL, "DEST_MAC");
    public final static AlertAttribute EVENT_TITLE     = new AlertAttribute(EVENT_TITLE_VAL, "EVENT_TITLE");
    public final static AlertAttribute RULE            = new AlertAttribute(RULE_VAL, "RULE");
    public final static AlertAttribute STATE           = new AlertAttribute(STATE_VAL, "STATE");
    public final static AlertAttribute MANAGER_ID      = new AlertAttribute(MANAGER_ID_VAL, "MANAGER_ID");
    public final static AlertAttribute MANAGER_NAME    = new AlertAttribute(MANAGER_NAME_VAL, "MANAGER_NAME");
    public final static AlertAttribute MANAGER_IP_RANGE= new AlertAttribute(MANAGER_IP_RANGE_VAL, "MANAGER_IP_RANGE");
    public final static AlertAttribute PAYLOAD         = new AlertAttribute(PAYLOAD_VAL, "PAYLOAD");
    public final static AlertAttribute INFECTED_FILENAME = new AlertAttribute(INFECTED_FILENAME_VAL, "INFECTED_FILENAME");
    public final static AlertAttribute VIRUS_NAME        = new AlertAttribute(VIRUS_NAME_VAL, "VIRUS_NAME");
    public final static AlertAttribute VIRTUAL_DEVICE_ID = new AlertAttribute(VIRTUAL_DEVICE_ID_VAL, "VIRTUAL_DEVICE_ID");
    /**
     * The id here is "SRC_INT", not the field name, so lookups and toString use that shorter
     * label; the same holds for DESTINATION_INTERFACE_ID with "DEST_INT".
     */
    public final static AlertAttribute SOURCE_INTERFACE_ID = new AlertAttribute(SOURCE_INTERFACE_VAL, "SRC_INT");
    public final static AlertAttribute DESTINATION_INTERFACE_ID = new AlertAttribute(DESTINATION_INTERFACE_VAL, "DEST_INT");
    public final static AlertAttribute USERNAME_ID       = new AlertAttribute(USERNAME_VAL, "USERNAME");
    public final static AlertAttribute EVENT_SOURCE_ID       = new AlertAttribute(EVENT_SOURCE_VAL, "EVENT_SOURCE");
    public final static AlertAttribute EVENT_DESTINATION_ID       = new AlertAttribute(EVENT_DESTINATION_VAL, "EVENT_DESTINATION");

	public final static String SEPARATOR = " ";

    /**
     * String ids to constants, written only in the static block below and read by getByName and
     * getAllInstances.
     */
    private static final HashMap<String,AlertAttribute> keyMap = new HashMap<String,AlertAttribute>();

    static {
        // EMPTY is registered too, so getAllInstances includes it and getByName("EMPTY") returns
        // it like any other name.
        keyMap.put("EMPTY", EMPTY); 
        keyMap.put("EVENT_TYPE", EVENT_TYPE);                                                                                                              
        keyMap.put("ALERT_TYPE", ALERT_TYPE);                                                                                                              
        keyMap.put("DESCRIPTION", DESCRIPTION); 
        keyMap.put("DEVICE_TYPE", DEVICE_TYPE);
        keyMap.put("EVENT_ID", EVENT_ID); 
        keyMap.put("SEQ_ID", SEQ_ID); 
        keyMap.put("DEVICE_ID", DEVICE_ID); 
        keyMap.put("AGENT_ID", AGENT_ID);                                                                                                                  
        keyMap.put("CATEGORY", CATEGORY);                                                                                                                  
        keyMap.put("TYPE", TYPE); 
        keyMap.put("SRC_IP", SRC_IP); 
        keyMap.put("SRC_PORT", SRC_PORT); 
        keyMap.put("DEST_IP", DEST_IP);
        keyMap.put("DEST_PORT", DEST_PORT); 
        keyMap.put("EVENT_TIME", EVENT_TIME);
        keyMap.put("EVENT_TIME_STAMP", EVENT_TIME_STAMP);
        keyMap.put("TIME_SERIAL", TIME_SERIAL);
        keyMap.put("CUSTOMER_ID", CUSTOMER_ID);
        keyMap.put("CUSTOMER_NAME", CUSTOMER_NAME);
        
        
        keyMap.put("BUSINESS_IMPACT", BUSINESS_IMPACT);
    	keyMap.put("SERVICE_TYPE", SERVICE_TYPE);
    	keyMap.put("RESOLVE_TIME", RESOLVE_TIME);
    	keyMap.put("DUE_DATE", DUE_DATE);
    	keyMap.put("DEVICE_NAME", DEVICE_NAME);
    	keyMap.put("SRC_MAC", SRC_MAC);
    	keyMap.put("DEST_MAC", DEST_MAC);
    	keyMap.put("EVENT_TITLE", EVENT_TITLE);
    	keyMap.put("RULE", RULE);
    	keyMap.put("STATE", STATE);
    	keyMap.put("PAYLOAD", PAYLOAD);
    	keyMap.put("MANAGER_ID", MANAGER_ID);
    	keyMap.put("MANAGER_NAME", MANAGER_NAME);
    	
    	keyMap.put("MANAGER_IP_RANGE", MANAGER_IP_RANGE);
    	keyMap.put("INFECTED_FILENAME", INFECTED_FILENAME);
    	keyMap.put("VIRUS_NAME", VIRUS_NAME);
    	keyMap.put("VIRTUAL_DEVICE_ID", VIRTUAL_DEVICE_ID);
    	keyMap.put("SRC_INT", SOURCE_INTERFACE_ID);
    	keyMap.put("DEST_INT", DESTINATION_INTERFACE_ID);
    	keyMap.put("USERNAME", USERNAME_ID);
    	keyMap.put("EVENT_SOURCE", EVENT_SOURCE_ID);
    	keyMap.put("EVENT_DESTINATION", EVENT_DESTINATION_ID);

    	
    }

    /**
     * Sole basis for equals, hashCode and compareTo; the id plays no part in them.
     */
    private int key; 
    private String id;

    /**
     * Returns a read-only view over the map's values rather than a copy; the order is HashMap
     * iteration order, not key order, so callers needing key order must sort, for example with
     * compareTo.
     */
    public static Collection getAllInstances() {
        logger.info("start");
		Collection returnCollection = keyMap.values();
		logger.info("end");
		return Collections.unmodifiableCollection(returnCollection);
	} 

    /**
     * Exact, case-sensitive match on the registered id; an unknown name, or null (HashMap accepts
     * a null key and finds nothing), yields EMPTY with key -1 rather than null, so callers test
     * for EMPTY instead of null.
     */
    public static final AlertAttribute getByName(String name){
    	logger.info("start");
    	AlertAttribute attribute = keyMap.get(name);
    	AlertAttribute returnAlertAttribute = attribute== null?EMPTY:attribute;
    	logger.info("end");
    	return returnAlertAttribute;
    }

    /**
     * The copy takes the same key and id, so it equals and hashes like the source while being a
     * separate object that the setters can change independently.
     */
    public AlertAttribute( AlertAttribute aa) {
        this.key = aa.getKey();
        this.id = aa.getId();
    }
    
    public AlertAttribute(int key, String id) {
        this.key = key;
        this.id = id;
    }

    public String getId() {
        return id;
    }
    
    /**
     * Changes only the label: equality and hashing stay the same, but keyMap still maps the old
     * string to this object, so getByName with the new id will not find it.
     */
    public void setId(String id)
    {	this.id = id;}

    /**
     * Same value as getKey, with start and end logged at info level around it.
     */
    public int intValue() {
        logger.info("start");
        logger.info("end");
        return key;
    }

    /**
     * Derived from the key alone to stay consistent with equals; for example SRC_IP with key 10
     * hashes to 170 and EMPTY with key -1 to -17.
     */
    public int hashCode()
    {
       logger.info("start");
       int returnint = key * 17;

       logger.info("end");
       return returnint;
    }

    public int getKey() {
        return key;
    }

    /**
     * Changing the key changes hashCode and equality, so an attribute already stored in a hashed
     * set or used as a map key will no longer be found there; on a shared constant the change is
     * seen by every holder of that constant.
     */
    public void setKey(int key) {
        this.key = key;
    }
 
    /**
     * Returns the id, so for any registered constant getByName(attr.toString()) gives back that
     * same constant, including the SRC_INT and DEST_INT labels.
     */
    public String toString() {
        logger.info("start");
        logger.info("end");
        return id;
    }

    /**
     * Two attributes are equal when their keys match, whatever their ids; for example new
     * AlertAttribute(10, "X") equals SRC_IP. A null or non-AlertAttribute argument fails the
     * instanceof test and returns false.
     */
    public boolean equals(Object other)
    {
       logger.info("start");
       boolean equal = false;
       if (other instanceof AlertAttribute) {
         AlertAttribute another = (AlertAttribute) other;
         equal = (key == another.key);
       }
       logger.info("end");
       return equal;
    }

    /**
     * Orders by ascending key, so EMPTY (-1) sorts before EVENT_TYPE (0); comparing SRC_PORT (11)
     * with DEST_IP (12) gives -1. The result is 0 exactly when equals is true. A
     * non-AlertAttribute argument throws ClassCastException at the cast, and null throws
     * NullPointerException on the first intValue call.
     */
    public int compareTo(Object another) {
        logger.info("start");
        AlertAttribute other = (AlertAttribute) another;
        if( key < other.intValue()) return -1;
        if( key > other.intValue()) return 1;
        return 0;
    }
}
