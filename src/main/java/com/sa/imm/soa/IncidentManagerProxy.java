/*
 * Wraps an IncidentManager stub from IncidentManagerServiceLocator and forwards echo, addIncident
 * and addIncidents to it. The stub is built in the constructor and rebuilt by any call that finds
 * it null. The endpoint address is kept in _endpoint and pushed into the stub's standard JAX-RPC
 * endpoint-address property.
 */
package com.sa.imm.soa;

public class IncidentManagerProxy implements com.sa.imm.soa.IncidentManager {
  private String _endpoint = null;
  private com.sa.imm.soa.IncidentManager incidentManager = null;
  
  public IncidentManagerProxy() {
    _initIncidentManagerProxy();
  }
  
  private void _initIncidentManagerProxy() {
    try {
      incidentManager = (new com.sa.imm.soa.IncidentManagerServiceLocator()).getIncidentManager();
      if (incidentManager != null) {
        // An endpoint set earlier overrides the locator's default address; otherwise _endpoint
        // copies the stub's current address so that getEndpoint can report it.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)incidentManager)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)incidentManager)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * An existing stub gets the new address at once; if the stub is still null, the stored value is
   * applied when the stub is next built.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (incidentManager != null)
      ((javax.xml.rpc.Stub)incidentManager)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public com.sa.imm.soa.IncidentManager getIncidentManager() {
    if (incidentManager == null)
      _initIncidentManagerProxy();
    return incidentManager;
  }
  
  public java.lang.String echo(java.lang.String value) throws java.rmi.RemoteException{
    if (incidentManager == null)
      _initIncidentManagerProxy();
    return incidentManager.echo(value);
  }
  
  public int addIncidents(com.sa.imm.objects.IncidentInfo[] infos) throws java.rmi.RemoteException{
    if (incidentManager == null)
      _initIncidentManagerProxy();
    return incidentManager.addIncidents(infos);
  }
  
  public boolean addIncident(com.sa.imm.objects.IncidentInfo info) throws java.rmi.RemoteException{
    if (incidentManager == null)
      _initIncidentManagerProxy();
    return incidentManager.addIncident(info);
  }
  
  
}
