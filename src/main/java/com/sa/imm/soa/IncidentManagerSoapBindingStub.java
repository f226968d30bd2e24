/**
 * IncidentManagerSoapBindingStub.java
 *
 * This file was auto-generated from WSDL
 * by the Apache Axis 1.4 Apr 22, 2006 (06:55:48 PDT) WSDL2Java emitter.
 */

package com.sa.imm.soa;

/**
 * Implements IncidentManager by turning each Java call into an RPC/encoded SOAP 1.1 request
 * through a fresh Axis Call. An endpoint must be present in cachedEndpoint, set by the URL
 * constructor or through the Stub, before any operation; otherwise each operation throws
 * NoEndPointException.
 */
public class IncidentManagerSoapBindingStub extends org.apache.axis.client.Stub implements com.sa.imm.soa.IncidentManager {
    /**
     * These four vectors are parallel lists. Entry i of each describes one XML type: its Java
     * class, its QName, and its serializer and deserializer factories. The constructor fills them
     * in the same order and createCall reads them together by index, so a new type must be
     * appended to all four or the indexes drift apart.
     */
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    /**
     * Shared by all instances and built once in the static block. Index 0 is addIncident, 1 is
     * addIncidents and 2 is echo, and each operation method picks its entry by that index.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // The size must match the number of descriptions _initOperationDesc1 stores, or the last
        // store throws ArrayIndexOutOfBoundsException while the class initializes.
        _operations = new org.apache.axis.description.OperationDesc[3];
        _initOperationDesc1();
    }

    private static void _initOperationDesc1(){
        org.apache.axis.description.OperationDesc oper;
        org.apache.axis.description.ParameterDesc param;
        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("addIncident");
        // The only parameter is named in0 with an empty namespace and is typed as the IncidentInfo
        // bean; the two false flags mark it as carried neither in a request nor in a response
        // header.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "in0"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://objects.imm.sa.com", "IncidentInfo"), com.sa.imm.objects.IncidentInfo.class, false, false);
        oper.addParameter(param);
        // The reply element addIncidentReturn is read as an XML Schema boolean, which addIncident
        // later unboxes.
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        oper.setReturnClass(boolean.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "addIncidentReturn"));
        // RPC style wraps the parameters in an element named after the operation, and encoded use
        // tags values with their types, which is why the constructor registers mappings for every
        // bean and array type sent.
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[0] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("addIncidents");
        // This array QName must equal the one the constructor registers for IncidentInfo[], or the
        // array serializer is not found for the batch call.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "in0"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("urn:soa.imm.sa.com", "ArrayOf_tns1_IncidentInfo"), com.sa.imm.objects.IncidentInfo[].class, false, false);
        oper.addParameter(param);
        // The batch reply is a single XML Schema int, named addIncidentsReturn.
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        oper.setReturnClass(int.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "addIncidentsReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[1] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("echo");
        // echo types both its argument and its reply with the SOAP-encoding string type, not the
        // XML Schema one used by the other replies.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "in0"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://schemas.xmlsoap.org/soap/encoding/", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://schemas.xmlsoap.org/soap/encoding/", "string"));
        oper.setReturnClass(java.lang.String.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "echoReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[2] = oper;

    }

    /**
     * Passing null makes the delegate create a new Axis Service. No endpoint is stored, so every
     * operation on this instance throws NoEndPointException until one is given.
     */
    public IncidentManagerSoapBindingStub() throws org.apache.axis.AxisFault {
         this(null);
    }

    public IncidentManagerSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         // Delegates first so the service and the type lists are set up, then stores the URL that
         // createCall copies onto each Call and that each operation checks for null.
         this(service);
         super.cachedEndpoint = endpointURL;
    }

    public IncidentManagerSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // A supplied service is used as given but must be an org.apache.axis.client.Service, since
        // the next statement casts it and throws ClassCastException otherwise.
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
            java.lang.Class cls;
            javax.xml.namespace.QName qName;
            javax.xml.namespace.QName qName2;
            // A factory stored as a Class object is instantiated by Axis when createCall registers
            // it, whereas the array entries below store ready-made factory instances; createCall
            // tells the two apart with instanceof.
            java.lang.Class beansf = org.apache.axis.encoding.ser.BeanSerializerFactory.class;
            java.lang.Class beandf = org.apache.axis.encoding.ser.BeanDeserializerFactory.class;
            java.lang.Class enumsf = org.apache.axis.encoding.ser.EnumSerializerFactory.class;
            java.lang.Class enumdf = org.apache.axis.encoding.ser.EnumDeserializerFactory.class;
            java.lang.Class arraysf = org.apache.axis.encoding.ser.ArraySerializerFactory.class;
            java.lang.Class arraydf = org.apache.axis.encoding.ser.ArrayDeserializerFactory.class;
            java.lang.Class simplesf = org.apache.axis.encoding.ser.SimpleSerializerFactory.class;
            java.lang.Class simpledf = org.apache.axis.encoding.ser.SimpleDeserializerFactory.class;
            java.lang.Class simplelistsf = org.apache.axis.encoding.ser.SimpleListSerializerFactory.class;
            java.lang.Class simplelistdf = org.apache.axis.encoding.ser.SimpleListDeserializerFactory.class;
            // Both bean types map to the bean factories, which write and read each object through
            // its getter and setter pairs.
            qName = new javax.xml.namespace.QName("http://objects.imm.sa.com", "IncidentExtraValue");
            cachedSerQNames.add(qName);
            cls = com.sa.imm.objects.IncidentExtraValue.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://objects.imm.sa.com", "IncidentInfo");
            cachedSerQNames.add(qName);
            cls = com.sa.imm.objects.IncidentInfo.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // Arrays of extra values get an array serializer whose component type is the
            // IncidentExtraValue bean, so each item is written as that bean; qName2 is null, so no
            // item element name is supplied.
            qName = new javax.xml.namespace.QName("urn:soa.imm.sa.com", "ArrayOf_tns1_IncidentExtraValue");
            cachedSerQNames.add(qName);
            cls = com.sa.imm.objects.IncidentExtraValue[].class;
            cachedSerClasses.add(cls);
            // qName is reused for the component type only after the array's own QName has already
            // been added to cachedSerQNames.
            qName = new javax.xml.namespace.QName("http://objects.imm.sa.com", "IncidentExtraValue");
            qName2 = null;
            cachedSerFactories.add(new org.apache.axis.encoding.ser.ArraySerializerFactory(qName, qName2));
            cachedDeserFactories.add(new org.apache.axis.encoding.ser.ArrayDeserializerFactory());

            // IncidentInfo[] is the payload of addIncidents and follows the same pattern, with
            // IncidentInfo as its component type.
            qName = new javax.xml.namespace.QName("urn:soa.imm.sa.com", "ArrayOf_tns1_IncidentInfo");
            cachedSerQNames.add(qName);
            cls = com.sa.imm.objects.IncidentInfo[].class;
            cachedSerClasses.add(cls);
            qName = new javax.xml.namespace.QName("http://objects.imm.sa.com", "IncidentInfo");
            qName2 = null;
            cachedSerFactories.add(new org.apache.axis.encoding.ser.ArraySerializerFactory(qName, qName2));
            cachedDeserFactories.add(new org.apache.axis.encoding.ser.ArrayDeserializerFactory());

    }

    /**
     * Builds a new Call for each operation. Session, credentials, endpoint, timeout, port name and
     * every cached property are copied from the Stub onto it, so settings changed on the stub
     * apply from the next operation. On the stub's first call it also registers the type mappings.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            // The session flag is copied only when it was explicitly set, so an unset flag leaves
            // the Call's own default in place.
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Keys are cast to String, so a property stored under another key type fails here and
            // surfaces as the AxisFault thrown below.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // All the type mapping information is registered
            // when the first call is made.
            // The type mapping information is actually registered in
            // the TypeMappingRegistry of the service, which
            // is the reason why registration is only needed for the first call.
            synchronized (this) {
                // firstCall() is tested under the stub's lock, so only one caller registers the
                // mappings, and concurrent callers wait here until registration is done.
                if (firstCall()) {
                    // must set encoding style before registering serializers
                    _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
                    _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
                    // Walks the parallel vectors by index: 0 is IncidentExtraValue, 1
                    // IncidentInfo, 2 IncidentExtraValue[] and 3 IncidentInfo[]. Class entries
                    // (the beans) and factory instances (the arrays) go to different
                    // registerTypeMapping overloads.
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        java.lang.Class cls = (java.lang.Class) cachedSerClasses.get(i);
                        javax.xml.namespace.QName qName =
                                (javax.xml.namespace.QName) cachedSerQNames.get(i);
                        java.lang.Object x = cachedSerFactories.get(i);
                        if (x instanceof Class) {
                            java.lang.Class sf = (java.lang.Class)
                                 cachedSerFactories.get(i);
                            java.lang.Class df = (java.lang.Class)
                                 cachedDeserFactories.get(i);
                            _call.registerTypeMapping(cls, qName, sf, df, false);
                        }
                        else if (x instanceof javax.xml.rpc.encoding.SerializerFactory) {
                            org.apache.axis.encoding.SerializerFactory sf = (org.apache.axis.encoding.SerializerFactory)
                                 cachedSerFactories.get(i);
                            org.apache.axis.encoding.DeserializerFactory df = (org.apache.axis.encoding.DeserializerFactory)
                                 cachedDeserFactories.get(i);
                            _call.registerTypeMapping(cls, qName, sf, df, false);
                        }
                    }
                }
            }
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Any failure while preparing the Call, such as a failed cast of a property key, is
            // wrapped in an AxisFault, which is a RemoteException, so callers handle only that
            // type.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends one incident and returns the server's boolean. When no endpoint is set it throws
     * before building a Call.
     */
    public boolean addIncident(com.sa.imm.objects.IncidentInfo in0) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // The operation QName uses urn:soa.imm.sa.com, not the objects namespace of the bean
        // types; it becomes the body element that wraps in0.
        _call.setOperation(_operations[0]);
        _call.setUseSOAPAction(true);
        // A SOAPAction header is sent, but its value is empty.
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:soa.imm.sa.com", "addIncident"));

        // Headers and attachments set on the stub are added before invoking, and attachments in
        // the response are extracted afterwards.
        setRequestHeaders(_call);
        setAttachments(_call);
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {in0});

        // A RemoteException that comes back as the response object, rather than being thrown, is
        // rethrown here.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // The response is normally already a Boolean. If the cast fails, for example
                // because a String came back, JavaUtils.convert turns the value into a boolean.
                return ((java.lang.Boolean) _resp).booleanValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, boolean.class)).booleanValue();
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  // AxisFault is rethrown unchanged; it is a RemoteException, so it matches the declared throws
  // clause.
  throw axisFaultException;
}
    }

    /**
     * Sends all incidents as one encoded array in a single request and returns the int the server
     * replies with.
     */
    public int addIncidents(com.sa.imm.objects.IncidentInfo[] in0) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[1]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:soa.imm.sa.com", "addIncidents"));

        setRequestHeaders(_call);
        setAttachments(_call);
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {in0});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // An Integer reply is unboxed directly, and any other reply type falls back to
                // conversion by JavaUtils.
                return ((java.lang.Integer) _resp).intValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Integer) org.apache.axis.utils.JavaUtils.convert(_resp, int.class)).intValue();
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  throw axisFaultException;
}
    }

    /**
     * Sends one string and returns the reply string; the tests use it to check that an endpoint
     * answers.
     */
    public java.lang.String echo(java.lang.String in0) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[2]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:soa.imm.sa.com", "echo"));

        setRequestHeaders(_call);
        setAttachments(_call);
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {in0});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // If this cast throws ClassCastException, the catch converts the reply to a String
                // instead.
                return (java.lang.String) _resp;
            } catch (java.lang.Exception _exception) {
                return (java.lang.String) org.apache.axis.utils.JavaUtils.convert(_resp, java.lang.String.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  throw axisFaultException;
}
    }

}
