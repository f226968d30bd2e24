package com.sa.imm.soa;

import com.sa.imm.objects.IncidentInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Incident Manager Interface definition
 */
public interface IncidentManager extends Remote {
    /**
     * Echoes the String value back to the client to verify connectivity
     * @param value      String test message
     * @return Same test message that was passed in
     * @throws RemoteException
     */
    public String echo(String value) throws RemoteException;
    /**
     * Submits the incidents to the Incident Manager and returns the number of submitted incidents
     * 
     * @param infos      Array of IncidentInfo beans for the details of the events
     * @return Number of successfully submitted incidents
     * @throws RemoteException
     */
    public int addIncidents(IncidentInfo[] infos) throws RemoteException;
    /**
     * Submits an incident to the Incident Manager and returns whether it was successful
     * 
     * @param info      IncidentInfo bean for the details of the event
     * @return <code>TRUE</code> if the incident was successfully added otherwise <code>FALSE</code>
     * @throws RemoteException
     */
    public boolean addIncident(IncidentInfo info) throws RemoteException;
}
