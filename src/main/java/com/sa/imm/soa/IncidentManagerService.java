/*
 * Declares the JAX-RPC service for the IncidentManager port, with stub lookups by default or given
 * URL.
 */
package com.sa.imm.soa;

public interface IncidentManagerService extends javax.xml.rpc.Service {
    public java.lang.String getIncidentManagerAddress();

    public com.sa.imm.soa.IncidentManager getIncidentManager() throws javax.xml.rpc.ServiceException;

    public com.sa.imm.soa.IncidentManager getIncidentManager(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
