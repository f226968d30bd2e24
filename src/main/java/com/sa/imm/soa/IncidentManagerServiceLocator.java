/*
 * Builds IncidentManagerSoapBindingStub instances for the single IncidentManager port, either at
 * the stored default address or at a URL given by the caller. The address and WSDD service name
 * are mutable fields that are read each time a stub is created, so setters affect only stubs built
 * afterwards. The getPort overloads and setEndpointAddress accept only the IncidentManager
 * interface or port name and throw ServiceException for anything else.
 */
package com.sa.imm.soa;

public class IncidentManagerServiceLocator extends org.apache.axis.client.Service implements com.sa.imm.soa.IncidentManagerService {

    public IncidentManagerServiceLocator() {
    }


    public IncidentManagerServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public IncidentManagerServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for IncidentManager
    private java.lang.String IncidentManager_address = "https://127.0.0.1/imm2/services/IncidentManager";

    public java.lang.String getIncidentManagerAddress() {
        return IncidentManager_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String IncidentManagerWSDDServiceName = "IncidentManager";

    public java.lang.String getIncidentManagerWSDDServiceName() {
        return IncidentManagerWSDDServiceName;
    }

    public void setIncidentManagerWSDDServiceName(java.lang.String name) {
        IncidentManagerWSDDServiceName = name;
    }

    /**
     * A malformed stored address is wrapped in a ServiceException instead of reaching the
     * URL-based overload.
     */
    public com.sa.imm.soa.IncidentManager getIncidentManager() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(IncidentManager_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getIncidentManager(endpoint);
    }

    /**
     * Passes this locator as the stub's service and names the port from the WSDD service name. On
     * AxisFault it returns null rather than throwing, so callers such as IncidentManagerProxy must
     * check for null.
     */
    public com.sa.imm.soa.IncidentManager getIncidentManager(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.sa.imm.soa.IncidentManagerSoapBindingStub _stub = new com.sa.imm.soa.IncidentManagerSoapBindingStub(portAddress, this);
            _stub.setPortName(getIncidentManagerWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * Only later calls to getIncidentManager() or getPort use the new address; stubs that already
     * exist keep their old one.
     */
    public void setIncidentManagerEndpointAddress(java.lang.String address) {
        IncidentManager_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches IncidentManager itself or any interface that extends it.
            if (com.sa.imm.soa.IncidentManager.class.isAssignableFrom(serviceEndpointInterface)) {
                com.sa.imm.soa.IncidentManagerSoapBindingStub _stub = new com.sa.imm.soa.IncidentManagerSoapBindingStub(new java.net.URL(IncidentManager_address), this);
                _stub.setPortName(getIncidentManagerWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Any failure while building the stub is rethrown as a ServiceException, including a
            // malformed stored address.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Without a port name, the lookup falls back to matching by interface only.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // The known local name goes through getIncidentManager, which uses the default address and
        // can return null. Any other name needs a matching interface, and the resulting stub is
        // renamed to the given QName.
        if ("IncidentManager".equals(inputPortName)) {
            return getIncidentManager();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:soa.imm.sa.com", "IncidentManagerService");
    }

    private java.util.HashSet ports = null;

    /**
     * The set is created on first use and always holds exactly one QName, the IncidentManager port
     * in the urn:soa.imm.sa.com namespace.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("urn:soa.imm.sa.com", "IncidentManager"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// The port name must match exactly and is case-sensitive; it is the only name accepted.
if ("IncidentManager".equals(portName)) {
            setIncidentManagerEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Only the local part is compared, so a QName with any namespace but the local name
        // IncidentManager is accepted.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
